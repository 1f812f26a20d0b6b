/*
 * Click handler for a StoreListedDrugs option: it calls openTelegram on the stored screen and then
 * dismisses that screen's dialog, which is read only when the click happens.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.StoreListedDrugs;

import android.view.View;

public final class StoreListedTelegramListener implements View.OnClickListener {
    public final StoreListedDrugs storeListed;

    public StoreListedTelegramListener(StoreListedDrugs storeListed) {
        this.storeListed = storeListed;
    }

    @Override
    public final void onClick(View v) {
        StoreListedDrugs sld = storeListed;
        sld.openTelegram();
        sld.dialog.dismiss();
    }
}
