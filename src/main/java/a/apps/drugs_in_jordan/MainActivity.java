package a.apps.drugs_in_jordan;

import ammanify.apps.drugs_in_jordan.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.drugs.DrugConfig;
import app.drugs.data.DatabaseHelper;
import app.share.ShareHelper;

import d.b.c.i;
import d.i.b.m;
import d.t.j;
import d.t.k;
import d.t.k$a;
import d.t.v.c_2;
import d.t.v.d_2;
import d.t.v.e_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Set;

public class MainActivity extends i {

    public static FloatingActionButton floatingButton;
    @SuppressLint("StaticFieldLeak")
    public static CoordinatorLayout.f_2 fabLayoutParams;
    @SuppressLint("StaticFieldLeak")
    public static NavController navController;
    public static int[] topLevelDestinationIds = new int[]{R.id.nav_home, R.id.nav_drugs, R.id.nav_drug_use, R.id.nav_drug_stores, R.id.nav_barcode};
    public c_2 appBarConfiguration;

    /**
     * Adds up the characters of the package name, as many as the length of {@link ShareHelper#packageName}.
     */
    public static Integer packageNameChecksum() {
        // Sums the char codes of the first ShareHelper.packageName.length() characters of this
        // app's package name. For example, "ab" gives 97 + 98 = 195. Needs App.appContext to be
        // set, and throws StringIndexOutOfBoundsException if the running package name is shorter.
        int total = 0;
        for (int i = 0; i < ShareHelper.packageName.length(); i++) {
            String facebookUrl = DrugConfig.facebookUrl;
            total += App.appContext.getPackageName().charAt(i);
        }
        return total;
    }

    /**
     * Relies on floatingButton and fabLayoutParams from onCreate, and throws NullPointerException
     * if called before it. Showing resets the size, bottom-end gravity and margins; hiding leaves
     * the layout params as they are.
     */
    public static void setFabVisible(boolean visible) {
        float alpha;
        if (visible) {
            fabLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            fabLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            fabLayoutParams.c = Gravity.BOTTOM | Gravity.END;
            // The dimension comes back in pixels as a float; it is rounded to the nearest whole
            // pixel and used on all four sides.
            int margin = Math.round(App.appContext.getResources().getDimension(R.dimen.fab_margin));
            fabLayoutParams.setMargins(margin, margin, margin, margin);
            floatingButton.setLayoutParams(fabLayoutParams);
            floatingButton.o(null, true);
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
        // These statics are shared with the fragments and replaced whenever the activity is
        // created again.
        floatingButton = findViewById(R.id.fab);
        // The cast holds only while the button's parent is a CoordinatorLayout.
        fabLayoutParams = (CoordinatorLayout.f_2) floatingButton.getLayoutParams();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Only the home destination is passed as a top level destination.
        c_2.b_2 builder = new c_2.b_2(R.id.nav_home);

        builder.b = drawer;
        appBarConfiguration = new c_2(builder.a, drawer, null, null);
        navController = d.i.b.b_2.t(this, R.id.nav_host_fragment);
        // Connect the action bar and the drawer menu to the navigation controller.
        navController.a(new d.t.v.b_2(this, appBarConfiguration));
        navigationView.setNavigationItemSelectedListener(new d_2(navController, navigationView));
        WeakReference<NavigationView> weakReference = new WeakReference<>(navigationView);
        navController.a(new e_2(weakReference, navController));


        // An IOException while checking the database becomes an Error, so startup stops instead of
        // running without data.
        DatabaseHelper myDbHelper = new DatabaseHelper(this);
        try {
            myDbHelper.checkDatabase();
        } catch (IOException ioe) {
            throw new Error("UnableToCreateDatabase");
        }

        try {
            // CREATE_IF_NECESSARY makes a missing file come into being empty rather than fail; the
            // file is then reopened through the helper. An SQLException is passed on unchanged.
            myDbHelper.database = SQLiteDatabase.openDatabase(DatabaseHelper.databasePath + "example.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
            myDbHelper.close();
            myDbHelper.getReadableDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        myDbHelper.close();


        // Preferences are read off the main thread. The flag is cleared right after the intro
        // starts, so it shows once even if the user leaves it early; apply() writes it
        // asynchronously.
        Thread mThread = new Thread(new Runnable() {

            @Override
            public void run() {
                SharedPreferences settings = d.u.a_2.a(getBaseContext());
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
        NavController navController = d.i.b.b_2.t(this, R.id.nav_host_fragment);
        c_2 configuration = appBarConfiguration;
        d.k.b.e_2 openableLayout = configuration.b;
        j currentDestination = navController.d();
        Set<Integer> topLevelIds = configuration.a;
        boolean handled;
        // Only nav_home is in the top-level set, so the drawer opens only there; other
        // destinations go up.
        if (openableLayout != null && currentDestination != null && d.i.b.b_2.O(currentDestination, topLevelIds)) {
            // Open the drawer on a top level destination.
            openableLayout.a();
            handled = true;
        } else if (navController.e() == 1) {
            // Only one destination on the back stack: go up by starting the parent as a deep link.
            j destination = navController.d();
            int childId;
            k parent;
            // Climbs the parent chain while the parent's k equals the child's id, stopping at the
            // first parent where it differs or at the root.
            do {
                childId = destination.d_4;
                parent = destination.c;
                destination = parent;
            } while (parent != null && parent.k == childId);
            // With no such parent, the press is reported unhandled so the superclass gets it.
            if (parent == null) {
                handled = false;
            } else {
                Bundle extras = new Bundle();
                Activity activity = navController.b;
                // When the activity was opened with a data URI, the original intent and its
                // matched arguments travel with the new stack.
                if (activity != null && activity.getIntent() != null && navController.b.getIntent().getData() != null) {
                    extras.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b.getIntent());
                    j.a_2 match = navController.d_4.m(new d.t.i(navController.b.getIntent()));
                    if (match != null) {
                        extras.putAll(match.b.i(match.c));
                    }
                }
                Context context = navController.a;
                Intent intent;
                if (context instanceof Activity) {
                    intent = new Intent(context, context.getClass());
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent == null) {
                        intent = new Intent();
                    }
                }
                // The rebuilt stack replaces the current task instead of stacking on it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                k graph = navController.d_4;
                if (graph == null) {
                    throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                }
                int parentId = parent.d_4;
                // Breadth-first search of the whole graph for the parent id; an id absent from the
                // graph throws IllegalArgumentException.
                ArrayDeque<j> queue = new ArrayDeque<>();
                queue.add(graph);
                j found = null;
                while (!queue.isEmpty() && found == null) {
                    j node = queue.poll();
                    if (node.d_4 == parentId) {
                        found = node;
                    } else if (node instanceof k) {
                        k$a children = new k$a((k) node);
                        while (children.hasNext()) {
                            queue.add((j) children.next());
                        }
                    }
                }
                if (found == null) {
                    String name = j.l(context, parentId);
                    throw new IllegalArgumentException("Navigation destination " + name
                            + " cannot be found in the navigation graph " + graph);
                }
                intent.putExtra("android-support-nav:controller:deepLinkIds", found.j());
                intent.putExtra("android-support-nav:controller:deepLinkExtras", extras);
                if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                    throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                }
                m taskStack = new m(context);
                taskStack.i(new Intent(intent));
                // Every intent in the stack carries the original intent, not only the last one.
                for (int i = 0; i < taskStack.b.size(); i++) {
                    taskStack.b.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                }
                taskStack.k();
                if (navController.b != null) {
                    navController.b.finish();
                }
                handled = true;
            }
        } else {
            handled = navController.h();
        }
        return handled
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
