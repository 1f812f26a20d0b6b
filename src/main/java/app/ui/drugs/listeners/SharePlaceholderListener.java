/*
 * A no-op click handler kept as one static INSTANCE, leaving its view inert when tapped.
 */
package app.ui.drugs.listeners;

import android.view.View;

public final class SharePlaceholderListener implements View.OnClickListener {

    public static final SharePlaceholderListener INSTANCE = new SharePlaceholderListener();

    @Override
    public final void onClick(View v) {
    }
}
