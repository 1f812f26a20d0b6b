/*
 * Static helpers for app-wide actions: hiding the main floating button, opening the configured
 * Facebook page, opening this app's store listing and sending a share text through the system
 * chooser. The three link actions each build an Intent and start it with the given context. They
 * then show a Toast through App.appContext to give thanks or report an error.
 */
package app.share;

import a.apps.drugs_in_jordan.App;
import a.apps.drugs_in_jordan.MainActivity;

import ammanify.apps.drugs_in_jordan.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.drugs.DrugConfig;

public class ShareHelper {

    /**
     * Read once at class initialization, so App.appContext must already be set. rateApp builds its
     * store link from it.
     */
    public static final String packageName = App.appContext.getPackageName();

    public static void resetMainLayout(float setSlideOffset) {
        CoordinatorLayout.LayoutParams params = MainActivity.fabLayoutParams;
        // Only an exact zero offset changes anything: the button loses its anchor, gets zero width
        // and height, and is hidden. Any other value is ignored, and params is the same object as
        // MainActivity.fabLayoutParams.
        if (setSlideOffset == 0.0f) {
            MainActivity.fabLayoutParams.setAnchorId(View.NO_ID);
            params.width = 0;
            params.height = 0;
            MainActivity.floatingButton.setLayoutParams(params);
            MainActivity.floatingButton.hide();
        }
    }

    public static void shareOnFacebook(Context context) {
        String groupPageUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            int versionCode;

            PackageInfo packageInfo = App.appContext
                    .getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);

            // getLongVersionCode exists from API 28, and its long is narrowed to int for the
            // threshold comparison below. Older systems use the versionCode field instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }

            // Newer Facebook app versions open the page through the facewebmodal link
            groupPageUrl = versionCode >= 3002850

                    ?

                    "fb://facewebmodal/f?href="
                            +
                            DrugConfig.facebookUrl

                    :

                     "fb://page/"
                              +
                              DrugConfig.facebookId;

        } catch (PackageManager.NameNotFoundException e) {
            // When the Facebook app is not installed, the plain page URL is opened by whatever app
            // views that link.
            groupPageUrl = DrugConfig.facebookUrl;
        }
        intent.setData(Uri.parse(groupPageUrl));
        // A failed start, such as no app handling the link, prints the stack trace and shows the
        // error toast instead of the success one.
        try {
            context.startActivity(intent);
            Toast.makeText(
                    App.appContext,
                    App.appContext.getString(R.string.share_app_toast),
                    Toast.LENGTH_LONG
            ).show();
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(
                    App.appContext,
                    context.getString(R.string.error),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(new StringBuilder("market://details?id=")
                        .append(packageName)
                        .toString()));
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
        // NEW_DOCUMENT is added only on API 21 and later, where that flag exists.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles market links, this retries with the web store URL built from
            // context.getPackageName(), without the extra flags. A failure here propagates to the
            // caller.
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(new StringBuilder(
                                    "http://play.google.com/store/apps/details?id=")
                                    .append(context.getPackageName())
                                    .toString()
                            )
                    )
            );
        }
        // Shown after either link starts, but skipped if the fallback throws.
        Toast.makeText(App.appContext, App.appContext.getString(R.string.card_tv_rate_thanks), Toast.LENGTH_LONG).show();
    }

    public static void shareApp(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Share Drugs In Jordan Index"
            );
            // The body is the share text and the short link, each framed by blank lines.
            intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\n" + context.getString(R.string.share_app_text) + "\n\n"
                            + context.getString(R.string.share_app_shorten_link) + "\n\n"
            );
            context.startActivity(
                    Intent.createChooser(
                            intent,
                            context.getString(R.string.share_app_via)
                    )
            );
        } catch (Exception e) {
            Toast.makeText(
                    App.appContext,
                    R.string.error,
                    Toast.LENGTH_LONG
            ).show();
            return;
        }
        // Runs only after the chooser has started; a failure shows just the error toast.
        Toast.makeText(
                App.appContext,
                App.appContext.getString(R.string.card_tv_share_thanks),
                Toast.LENGTH_LONG
        ).show();
    }
}
