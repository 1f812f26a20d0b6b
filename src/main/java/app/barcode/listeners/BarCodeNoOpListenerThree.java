package app.barcode.listeners;

import android.view.View;

/**
 * One shared stateless instance; a click changes no state.
 */
public final class BarCodeNoOpListenerThree implements View.OnClickListener {
    public static final BarCodeNoOpListenerThree INSTANCE = new BarCodeNoOpListenerThree();

    @Override
    public final void onClick(View v) {
    }
}
