/*
 * Fills the SlideFragment hooks for the no-watermarks slide with a white no-water icon and a title
 * and description from string resources.
 */
package com.tools.screenshot.ui.billing;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.SlideFragment;

public class RemoveWatermarksFragment extends SlideFragment {
    @Override @NonNull
    protected Drawable getImage() {
        // Depends on getActivity(), so call this only while the fragment is attached.
        return ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_water_white_24dp);
    }

    @Override @NonNull
    protected CharSequence getTitle() {
        return getString(R.string.no_watermarks);
    }

    @Override @NonNull
    protected CharSequence getDescription() {
        return getString(R.string.remove_watermarks);
    }
}
