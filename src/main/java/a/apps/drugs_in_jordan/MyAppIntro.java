/*
 * Shows a six-slide tutorial, which MainActivity starts on first launch, with parallax paging and
 * blended background colours. The system back button is locked, so the user leaves through Skip or
 * Done, and each of these finishes the activity and returns to MainActivity. Camera permission is
 * requested as part of the slides.
 */
package a.apps.drugs_in_jordan;

import ammanify.apps.drugs_in_jordan.R;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroPageTransformerType;

public class MyAppIntro extends AppIntro {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each slide takes a title and a description string, an image drawable, a colour resource
        // and Color.YELLOW as the fifth argument; the same pattern repeats for indices 1 to 6.
        addSlide(com.github.appintro.AppIntroFragment.newInstance(
                getResources().getString(R.string.title_intro1),
                getResources().getString(R.string.description_intro1),
                R.drawable.intro_1,
                R.color.color_material_1,
                Color.YELLOW));

        addSlide(com.github.appintro.AppIntroFragment.newInstance(
                getResources().getString(R.string.title_intro2),
                getResources().getString(R.string.description_intro2),
                R.drawable.intro_2,
                R.color.color_material_2,
                Color.YELLOW));

        addSlide(com.github.appintro.AppIntroFragment.newInstance(
                getResources().getString(R.string.title_intro3),
                getResources().getString(R.string.description_intro3),
                R.drawable.intro_3,
                R.color.color_material_3,
                Color.YELLOW));

        addSlide(com.github.appintro.AppIntroFragment.newInstance(
                getResources().getString(R.string.title_intro4),
                getResources().getString(R.string.description_intro4),
                R.drawable.intro_4,
                R.color.color_material_4,
                Color.YELLOW));

        addSlide(com.github.appintro.AppIntroFragment.newInstance(
                getResources().getString(R.string.title_intro5),
                getResources().getString(R.string.description_intro5),
                R.drawable.intro_5,
                R.color.color_material_5,
                Color.YELLOW));

        addSlide(com.github.appintro.AppIntroFragment.newInstance(
                getResources().getString(R.string.title_intro6),
                getResources().getString(R.string.description_intro6),
                R.drawable.intro_6,
                R.color.color_material_6,
                Color.YELLOW));

        // The middle parallax factor is negative, so that layer slides opposite to the two set at
        // 0.6.
        setTransformer(new AppIntroPageTransformerType.Parallax(0.6, -1.0, 0.6));
        setColorTransitionsEnabled(true);
        setSystemBackButtonLocked(true);
        showStatusBar(false);


        String[] permissions = {Manifest.permission.CAMERA};
        // AppIntro reads this number as the slide at which the camera permission is asked, here
        // the sixth and last slide.
        int requestCode = 6;
        askForPermissions(permissions, requestCode);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();
    }

    /**
     * Denying or permanently disabling the permission is not acted on; the intro carries on and
     * finishes as usual.
     */
    @Override
    public void onUserDeniedPermission(String permissionName) {
    }

    @Override
    public void onUserDisabledPermission(String permissionName) {
    }
}
