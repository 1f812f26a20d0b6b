package a.apps.drugs_in_jordan;

import android.annotation.SuppressLint;
import android.content.Context;

import d.s.e_2;
import d.s.f_2;

/**
 * Keeps the application context in a static field, so that code outside of
 * activities (for example the database code) can use it.
 * <p>
 * StaticFieldLeak warning is suppressed. Static field keeps a reference to the context.
 */
public class App extends f_2 {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e_2.e(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so appContext stays null until the application's onCreate has run,
        // including during attachBaseContext above.
        appContext = getApplicationContext();
    }
}
