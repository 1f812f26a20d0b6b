/*
 * Base class for the Robolectric UI tests. Before each test it builds and sets up MainActivity,
 * runs pending main-looper work, waits for the first-start flag and empties the queue of started
 * activities. Subclasses then use open to navigate through MainActivity.navController, view and
 * click to find and press views, and lastStarted to read the newest intent started since the
 * previous call; each action is followed by idle so posted work has run before the asserts.
 */
package a.apps.drugs_in_jordan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import ammanify.apps.drugs_in_jordan.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the host does (App, then MainActivity) before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // MainActivity starts the first-start intro from a thread of its own; wait for it so that
        // its intent does not mix with the ones a test looks for.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        // The loop gives up after 500 tries of 10 ms, about five seconds, and carries on even if
        // the flag is still true.
        for (int wait = 0; settings.getBoolean("firstStart", true) && wait < 500; wait++) {
            SystemClock.sleep(10);
        }
        // The result is ignored; this call only drains the started-activity queue, so later calls
        // see only what the test itself started.
        lastStarted();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Navigates the app's controller as the screens do, then lets the new screen settle. */
    protected Fragment open(int destination, Bundle args) {
        MainActivity.navController.navigate(destination, args);
        idle();
        return currentScreen();
    }

    protected Fragment currentScreen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the screen now shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** The last activity the app started, or null; earlier ones are dropped. */
    protected Intent lastStarted() {
        Intent last = null;
        // getNextStartedActivity removes each intent it returns, so after this loop the queue is
        // empty and the next call returns null until something new is started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }
}
