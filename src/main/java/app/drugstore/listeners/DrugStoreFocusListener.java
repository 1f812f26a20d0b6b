/*
 * Calls the fragment's hideKeyboard with the watched view when that view loses focus; gaining
 * focus leaves everything as it is.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;

import android.view.View;

public final class DrugStoreFocusListener implements View.OnFocusChangeListener {
    public final DrugStoreFragment fragment;

    public DrugStoreFocusListener(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        DrugStoreFragment dsf = fragment;
        if (!focused) {
            dsf.hideKeyboard(view);
        }
    }
}
