/*
 * A single shared click handler that does nothing, so a view can take clicks without effect.
 */
package app.ui.drugs.listeners;

import android.view.View;

public final class DetailsPlaceholderListener implements View.OnClickListener {

    public static final DetailsPlaceholderListener INSTANCE = new DetailsPlaceholderListener();

    @Override
    public final void onClick(View v) {
    }
}
