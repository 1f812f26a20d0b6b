package app.barcode.listeners;

import android.view.View;

/**
 * One shared stateless instance; a click changes no state.
 */
public final class BarCodeNoOpListener implements View.OnClickListener {
    public static final BarCodeNoOpListener INSTANCE = new BarCodeNoOpListener();

    @Override
    public final void onClick(View v) {
    }
}
