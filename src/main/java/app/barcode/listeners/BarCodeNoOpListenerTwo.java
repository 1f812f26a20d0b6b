package app.barcode.listeners;

import android.view.View;

/**
 * One shared stateless instance; a click changes no state.
 */
public final class BarCodeNoOpListenerTwo implements View.OnClickListener {
    public static final BarCodeNoOpListenerTwo INSTANCE = new BarCodeNoOpListenerTwo();

    @Override
    public final void onClick(View v) {
    }
}
