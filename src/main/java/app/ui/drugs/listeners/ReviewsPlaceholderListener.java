package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import android.view.View;

public final class ReviewsPlaceholderListener implements View.OnClickListener {

    public static final ReviewsPlaceholderListener INSTANCE = new ReviewsPlaceholderListener();

    @Override
    public final void onClick(View v) {

        // Reads DrugAdapter.ZERO into a local only; the click changes no state.
        int mode = DrugDetails.DrugAdapter.ZERO;
    }
}
