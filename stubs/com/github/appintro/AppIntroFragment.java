/*
 * Stand-in for the AppIntro library's AppIntroFragment: one intro slide built in code, showing a
 * coloured title, an image and a description on a background colour.
 */
package com.github.appintro;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    static final String TAG_TITLE = "appintro_title";
    static final String TAG_IMAGE = "appintro_image";
    static final String TAG_DESCRIPTION = "appintro_description";

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";
    private static final String ARG_BG_COLOR_RES = "bgColorRes";
    private static final String ARG_TITLE_COLOR = "titleColor";

    public AppIntroFragment() {
    }

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description,
                                               int imageDrawable, int backgroundColorRes,
                                               int titleColor) {
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_DESCRIPTION, description);
        args.putInt(ARG_IMAGE, imageDrawable);
        args.putInt(ARG_BG_COLOR_RES, backgroundColorRes);
        args.putInt(ARG_TITLE_COLOR, titleColor);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The slide's resolved background colour. */
    int backgroundColor(Context context) {
        int res = requireArguments().getInt(ARG_BG_COLOR_RES);
        return res == 0 ? Color.TRANSPARENT : ContextCompat.getColor(context, res);
    }

    /** Paints the slide's own colour, or leaves it transparent while the pager blends colours. */
    void applyBackground() {
        View root = getView();
        if (root == null) {
            return;
        }
        boolean blended = getActivity() instanceof AppIntro
                && ((AppIntro) getActivity()).colorTransitionsEnabled;
        root.setBackgroundColor(blended ? Color.TRANSPARENT : backgroundColor(root.getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle args = requireArguments();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        // Builds the slide's views in code and tags them for the parallax transformer; the
        // AppIntro library's fragment instead inflates a layout resource and finds its views by
        // id.
        title.setTag(TAG_TITLE);
        title.setText(args.getCharSequence(ARG_TITLE));
        title.setTextColor(args.getInt(ARG_TITLE_COLOR));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(context);
        image.setTag(TAG_IMAGE);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int imageRes = args.getInt(ARG_IMAGE);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        imageParams.setMargins(0, pad, 0, pad);
        root.addView(image, imageParams);

        TextView description = new TextView(context);
        description.setTag(TAG_DESCRIPTION);
        description.setText(args.getCharSequence(ARG_DESCRIPTION));
        description.setTextColor(Color.WHITE);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        description.setGravity(Gravity.CENTER);
        root.addView(description, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyBackground();
    }
}
