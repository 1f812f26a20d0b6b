package a.apps.drugs_in_jordan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import ammanify.apps.drugs_in_jordan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroTest extends AppTest {

    @Test
    public void introStartsOnlyOnTheFirstStart() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        assertFalse(settings.getBoolean("firstStart", true));
        Robolectric.buildActivity(MainActivity.class).setup();
        SystemClock.sleep(300);
        assertNull(lastStarted());

        settings.edit().putBoolean("firstStart", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int wait = 0; settings.getBoolean("firstStart", true) && wait < 500; wait++) {
            SystemClock.sleep(10);
        }
        assertFalse(settings.getBoolean("firstStart", true));
        Intent intro = lastStarted();
        assertEquals(MyAppIntro.class.getName(), intro.getComponent().getClassName());
    }

    @Test
    public void introGoesThroughSixSlidesAsksForTheCameraAndClosesOnlyByDoneOrSkip() {
        MyAppIntro intro = Robolectric.buildActivity(MyAppIntro.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(intro).getLastRequestedPermission().requestedPermissions);
        assertEquals(intro.getString(R.string.title_intro1), shownTitle(intro));

        Button next = button(intro, "NEXT");
        Button done = button(intro, "DONE");
        for (int page = 2; page <= 6; page++) {
            assertEquals(View.GONE, done.getVisibility());
            next.performClick();
            idle();
        }
        assertEquals(intro.getString(R.string.title_intro6), shownTitle(intro));
        assertEquals(View.GONE, next.getVisibility());

        intro.onBackPressed();
        assertFalse(intro.isFinishing());
        done.performClick();
        assertTrue(intro.isFinishing());

        MyAppIntro skipped = Robolectric.buildActivity(MyAppIntro.class).setup().get();
        button(skipped, "SKIP").performClick();
        assertTrue(skipped.isFinishing());
    }

    private String shownTitle(MyAppIntro intro) {
        for (Fragment slide : intro.getSupportFragmentManager().getFragments()) {
            if (slide.isResumed()) {
                return ((TextView) ((ViewGroup) slide.getView()).getChildAt(0)).getText().toString();
            }
        }
        return null;
    }

    private Button button(MyAppIntro intro, String text) {
        return (Button) find(intro.getWindow().getDecorView(), text);
    }

    private View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
