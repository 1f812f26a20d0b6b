package app.barcode.listeners;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;

import android.view.View;

/**
 * One shared stateless instance; a click only reads a constant and changes no state.
 */
public final class BarCodeNoOpListenerThree implements View.OnClickListener {
    public static final BarCodeNoOpListenerThree INSTANCE = new BarCodeNoOpListenerThree();

    @Override
    public final void onClick(View v) {
        int defaultViewType = BarCodeReader.INITIAL_FLAG;
    }
}
