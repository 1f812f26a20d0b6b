/*
 * Hides the keyboard through DrugsFragment.hideKeyboard whenever the watched view loses focus.
 */
package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import android.view.View;

public final class DrugsFocusChangeListener implements View.OnFocusChangeListener {

    public final DrugsFragment fragment;

    public DrugsFocusChangeListener(DrugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        // Gaining focus is ignored, so the keyboard can still open for the newly focused view.
        if (!hasFocus) {

            fragment.hideKeyboard(v);

        }
    }
}
