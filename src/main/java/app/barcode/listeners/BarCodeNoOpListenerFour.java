package app.barcode.listeners;

import android.view.View;

/**
 * One shared stateless instance; a click changes no state.
 */
public final class BarCodeNoOpListenerFour implements View.OnClickListener {
    public static final BarCodeNoOpListenerFour INSTANCE = new BarCodeNoOpListenerFour();

    @Override
    public final void onClick(View v) {
    }
}
