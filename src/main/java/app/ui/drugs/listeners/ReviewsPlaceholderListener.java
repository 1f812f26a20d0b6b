/*
 * A shared click handler with an empty body, so clicks on its view have no effect.
 */
package app.ui.drugs.listeners;

import android.view.View;

public final class ReviewsPlaceholderListener implements View.OnClickListener {

    public static final ReviewsPlaceholderListener INSTANCE = new ReviewsPlaceholderListener();

    @Override
    public final void onClick(View v) {
    }
}
