/*
 * Supplies the remove-advertisements slide: a white notifications-off icon plus title and
 * description strings, returned through the three hooks that SlideFragment asks for.
 */
package com.tools.screenshot.ui.billing;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.SlideFragment;

public class RemoveAdvertisementsFragment extends SlideFragment {
    @Override @NonNull
    protected Drawable getImage() {
        // getActivity() is the context here, so this only works while the fragment is attached to
        // an activity.
        return ContextCompat.getDrawable(getActivity(), R.drawable.ic_notifications_off_white_24dp);
    }

    @Override @NonNull
    protected CharSequence getTitle() {
        return getString(R.string.remove_advertisements);
    }

    @Override @NonNull
    protected CharSequence getDescription() {
        return getString(R.string.do_not_let_advertisements_get_in_your_way);
    }
}
