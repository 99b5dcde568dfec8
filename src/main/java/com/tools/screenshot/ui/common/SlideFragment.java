/*
 * Fills a shared slide layout with the image, title and description that a subclass returns. The
 * subclass only supplies the three values; this class owns the layout and where each value goes.
 */
package com.tools.screenshot.ui.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;

/**
 * One slide: an image above a title and a description, all supplied by the subclass.
 */
public abstract class SlideFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The container supplies only layout params; with attachToRoot false the fragment
        // machinery adds the view itself.
        View view = inflater.inflate(R.layout.fragment_slide, container, false);
        ((ImageView) view.findViewById(R.id.image)).setImageDrawable(getImage());
        ((TextView) view.findViewById(R.id.title)).setText(getTitle());
        ((TextView) view.findViewById(R.id.description)).setText(getDescription());
        return view;
    }

    /**
     * Called once on each onCreateView, so a slide whose view is rebuilt asks for all three values
     * again.
     */
    @NonNull
    protected abstract Drawable getImage();

    @NonNull
    protected abstract CharSequence getTitle();

    @NonNull
    protected abstract CharSequence getDescription();
}
