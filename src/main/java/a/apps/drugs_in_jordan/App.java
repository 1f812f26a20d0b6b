package a.apps.drugs_in_jordan;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

/**
 * Keeps the application context in a static field, so that code outside of
 * activities (for example the database code) can use it.
 * <p>
 * StaticFieldLeak warning is suppressed. Static field keeps a reference to the context.
 */
public class App extends MultiDexApplication {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so appContext stays null until the application's onCreate has run,
        // including during attachBaseContext above.
        appContext = getApplicationContext();
    }
}
