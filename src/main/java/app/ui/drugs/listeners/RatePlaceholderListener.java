/*
 * A shared click handler that does nothing; its single INSTANCE can be set on many views.
 */
package app.ui.drugs.listeners;

import android.view.View;

public final class RatePlaceholderListener implements View.OnClickListener {

    public static final RatePlaceholderListener INSTANCE = new RatePlaceholderListener();

    @Override
    public final void onClick(View v) {
    }
}
