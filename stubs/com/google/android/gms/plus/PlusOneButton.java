// Stand-in for Google Play services' +1 button (com.google.android.gms:play-services-plus), which
// no registry here serves: only the members this app calls.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A plain, empty view. There is no +1 service behind it: after initialize with a listener a click
 * hands the listener a null intent, after initialize with a request code a click does nothing.
 */
public class PlusOneButton extends FrameLayout {

    public interface OnPlusOneClickListener {
        void onPlusOneClick(Intent intent);
    }

    /**
     * Only a Context constructor: unlike the Play services button, this one can't be inflated from
     * a layout.
     */
    public PlusOneButton(Context context) {
        super(context);
    }

    public void initialize(String url, int activityRequestCode) {
        setOnClickListener(null);
    }

    public void initialize(String url, final OnPlusOneClickListener plusOneClickListener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (plusOneClickListener != null) {
                    plusOneClickListener.onPlusOneClick(null);
                }
            }
        });
    }
}
