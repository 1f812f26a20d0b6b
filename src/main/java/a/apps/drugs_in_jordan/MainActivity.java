/*
 * Hosts the app's navigation. onCreate inflates the layout and wires the toolbar, drawer and
 * NavigationView to a NavController. It then prepares the bundled database through DatabaseHelper
 * and, on first launch, starts the MyAppIntro tutorial from a background thread. Static fields
 * expose the floating button, its layout params and the NavController, so fragments can restyle
 * the button via setFabVisible and navigate without an activity reference. These fields stay null
 * until onCreate has run, so fragments may only use them afterwards. onSupportNavigateUp chooses
 * between opening the drawer and navigating up.
 */
package a.apps.drugs_in_jordan;

import ammanify.apps.drugs_in_jordan.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.drugs.DrugConfig;
import app.drugs.data.DatabaseHelper;
import app.share.ShareHelper;

import java.io.IOException;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared with fragments, which set its icon and click listener when they resume, as
     * DrugStoreFragment does.
     */
    public static FloatingActionButton floatingButton;
    /**
     * The button's own layout params object, captured once in onCreate and then edited in place by
     * setFabVisible.
     */
    @SuppressLint("StaticFieldLeak")
    public static CoordinatorLayout.LayoutParams fabLayoutParams;
    @SuppressLint("StaticFieldLeak")
    public static NavController navController;
    /**
     * onCreate builds the AppBarConfiguration from nav_home alone, not from this array.
     */
    public static int[] topLevelDestinationIds = new int[]{R.id.nav_home, R.id.nav_drugs, R.id.nav_drug_use, R.id.nav_drug_stores, R.id.nav_barcode};
    public AppBarConfiguration appBarConfiguration;

    /**
     * Adds up the characters of the package name, as many as the length of {@link ShareHelper#packageName}.
     */
    public static Integer packageNameChecksum() {
        // For a length of 2 and a package name beginning "ab", the loop adds 97 and 98 and returns
        // 195; App.appContext must already have been set by App.onCreate.
        int total = 0;
        for (int i = 0; i < ShareHelper.packageName.length(); i++) {
            String facebookUrl = DrugConfig.facebookUrl;
            total += App.appContext.getPackageName().charAt(i);
        }
        return total;
    }

    /**
     * Making the button visible restores wrap-content size, bottom-end gravity and the fab_margin
     * dimension (rounded to whole pixels) on every side before showing it, which undoes any
     * earlier layout change. Hiding leaves the button's layout untouched and only passes alpha 0
     * instead of 1 to ShareHelper.resetMainLayout. Needs onCreate to have set floatingButton and
     * fabLayoutParams first.
     */
    public static void setFabVisible(boolean visible) {
        float alpha;
        if (visible) {
            fabLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            fabLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            fabLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            int margin = Math.round(App.appContext.getResources().getDimension(R.dimen.fab_margin));
            fabLayoutParams.setMargins(margin, margin, margin, margin);
            floatingButton.setLayoutParams(fabLayoutParams);
            floatingButton.show();
            alpha = 1.0f;
        } else {
            alpha = 0f;
        }
        ShareHelper.resetMainLayout(alpha);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        floatingButton = findViewById(R.id.fab);
        fabLayoutParams = (CoordinatorLayout.LayoutParams) floatingButton.getLayoutParams();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Only the home destination is passed as a top level destination.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.nav_home);

        builder.setOpenableLayout(drawer);
        appBarConfiguration = builder.build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Connect the action bar and the drawer menu to the navigation controller.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);


        // checkDatabase must succeed before the database is opened; an IOException there aborts
        // startup with an Error instead of continuing without data.
        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        try {
            myDbHelper.checkDatabase();
        } catch (IOException ioe) {
            throw new Error("UnableToCreateDatabase");
        }

        try {
            // Opens example.db under DatabaseHelper.DB_PATH, creating it if absent, then closes
            // the helper and reopens it through getReadableDatabase, so a database that cannot be
            // opened fails here at startup.
            myDbHelper.database = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH + "example.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
            myDbHelper.close();
            myDbHelper.getReadableDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // Closed again right away; DrugStoreFragment opens its own connection each time it
        // queries.
        myDbHelper.close();


        Thread mThread = new Thread(new Runnable() {

            @Override
            public void run() {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                // The flag defaults to true, so the intro shows while the key has never been
                // written. It is set to false straight after the intro starts, so it shows only
                // once, whether the user finishes or skips it.
                if (settings.getBoolean("firstStart", true)) {
                    // Show app tutorial!
                    Intent intro = new Intent(MainActivity.this, MyAppIntro.class);
                    startActivity(intro);

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("firstStart", false);
                    editor.apply();
                }
            }
        });
        mThread.start();

        String packageName = ShareHelper.packageName;
        packageNameChecksum().intValue();
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration configuration = appBarConfiguration;
        Openable openableLayout = configuration.getOpenableLayout();
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelIds = configuration.getTopLevelDestinations();
        boolean handled;
        // Because the configuration holds only nav_home, the drawer opens from the home
        // destination alone. Elsewhere navigateUp is tried, and super is the fallback when neither
        // step handled the event.
        if (openableLayout != null && currentDestination != null && topLevelIds.contains(currentDestination.getId())) {
            // Open the drawer on a top level destination.
            openableLayout.open();
            handled = true;
        } else {
            handled = navController.navigateUp();
        }
        return handled
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

}
