/*
 * Calls the fragment's hideKeyboard on every touch of the view, then returns false so the touch is
 * not consumed and the view still handles it.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;

import android.view.MotionEvent;
import android.view.View;

public final class DrugStoreTouchListener implements View.OnTouchListener {
    public final DrugStoreFragment fragment;

    public DrugStoreTouchListener(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        fragment.hideKeyboard(view);
        return false;
    }
}
