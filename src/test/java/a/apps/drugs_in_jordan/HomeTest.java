package a.apps.drugs_in_jordan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;
import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;
import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;
import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;
import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import ammanify.apps.drugs_in_jordan.R;

import app.clock.ClockDrawable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// A tall window, so that every card of the grid is laid out.
@Config(qualifiers = "h1200dp")
public class HomeTest extends AppTest {

    private View card(int position) {
        RecyclerView grid = view(R.id.recyclerView_home);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cardsShowTheirTitlesAndOpenScreensOrShare() {
        String[] titles = {"Drugs", "Drug use", "Drug stores", "Barcode", "Share", "Rate"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) card(i + 1).findViewById(R.id.tv_home_cell)).getText().toString());
        }

        card(1).performClick();
        idle();
        assertTrue(currentScreen() instanceof DrugsFragment);
    }

    @Test
    public void eachCardRunsItsOwnAction() {
        Class<?>[] screens = {DrugsFragment.class, DrugUseFragment.class, DrugStoreFragment.class, BarCodeReader.class};
        for (int i = 0; i < screens.length; i++) {
            card(i + 1).findViewById(R.id.sb_home_cell_icon).performClick();
            idle();
            assertEquals(screens[i], currentScreen().getClass());
            activity.onBackPressed();
            idle();
        }
        card(5).performClick();
        assertEquals(Intent.ACTION_CHOOSER, lastStarted().getAction());
        card(6).performClick();
        assertEquals("market://details?id=ammanify.apps.drugs_in_jordan", lastStarted().getDataString());
    }

    @Test
    public void clockTurnsToTheTimeItIsGiven() {
        HomeFragment home = (HomeFragment) currentScreen();
        // Let the fragment's own delayed update run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.clockView.update(15, 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ClockDrawable clock = (ClockDrawable) home.clockView.getDrawable();
        assertEquals(3, clock.hour);
        assertEquals(40, clock.minute);
        // The long hand points at 40 minutes, the short one between 3 and 4.
        assertEquals(240f, clock.minuteAngle, 0.01f);
        assertEquals(110f, clock.hourAngle, 0.01f);
    }

    @Test
    public void floatingButtonOpensTheShareDialog() {
        click(R.id.fab);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int row : new int[]{R.id.llShare, R.id.llRate, R.id.llFacebook, R.id.llTelegram}) {
            assertNotNull(dialog.findViewById(row));
        }
        assertEquals("Hide Dialog", ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        dialog.findViewById(R.id.llTelegram).performClick();
        assertEquals("https://t.me/ExampleChannel", lastStarted().getDataString());
        assertFalse(dialog.isShowing());
    }
}
