/*
 * Hides the keyboard through DrugsFragment on every touch event the view gets, whether down, move
 * or up.
 */
package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import android.view.MotionEvent;
import android.view.View;

public final class DrugsTouchListener implements View.OnTouchListener {

    public final DrugsFragment fragment;
    public DrugsTouchListener(DrugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        fragment.hideKeyboard(v);

        // Returning false leaves the event unconsumed, so the view still scrolls and clicks as
        // usual.
        return false;
    }
}
