package a.apps.drugs_in_jordan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;
import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;
import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;
import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;
import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import ammanify.apps.drugs_in_jordan.R;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class MainWindowTest extends AppTest {

    @Test
    public void startShowsHome() {
        assertTrue(currentScreen() instanceof HomeFragment);
        assertEquals("Medicine Index", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        NavigationView drawer = view(R.id.nav_view);
        int[] items = {R.id.nav_drugs, R.id.nav_drug_use, R.id.nav_drug_stores, R.id.nav_barcode, R.id.nav_home};
        Class<?>[] screens = {DrugsFragment.class, DrugUseFragment.class, DrugStoreFragment.class, BarCodeReader.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            idle();
            assertEquals(screens[i], currentScreen().getClass());
        }
    }

    @Test
    public void upOpensTheDrawerOnHomeAndGoesBackFromDetails() {
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        ((DrawerLayout) view(R.id.drawer_layout)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        assertTrue(activity.onSupportNavigateUp());
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);

        open(R.id.nav_drug_stores, null);
        Bundle store = new Bundle();
        store.putInt("_StoreID", 1);
        open(R.id.action_nav_drug_stores_to_nav_drug_stores_details, store);
        assertTrue(activity.onSupportNavigateUp());
        idle();
        assertTrue(currentScreen() instanceof DrugStoreFragment);
    }

    @Test
    public void optionsMenuStartsShareRateFacebookAndTelegram() {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, lastStarted().getAction());

        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=ammanify.apps.drugs_in_jordan", lastStarted().getDataString());

        shadowOf(activity).clickMenuItem(R.id.action_facebook);
        assertEquals(activity.getString(R.string.facebook_goto_http), lastStarted().getDataString());

        shadowOf(activity).clickMenuItem(R.id.action_telegram);
        assertEquals("https://t.me/ExampleChannel", lastStarted().getDataString());
    }
}
