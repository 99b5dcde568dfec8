/*
 * Placeholder for empty lists, built in code as a centred vertical stack of icon, message and
 * folder text. It starts hidden; each update() asks the EmptyViewDetailsProvider whether the list
 * is empty and, if so, fills the three children from it and shows itself.
 */
package com.tools.screenshot.viewer.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: the type icon, the message and the folder that was read. It
 * stays hidden until update() finds the provider's list empty.
 */
public class EmptyListView extends LinearLayout {
    private final ImageView icon;
    private final TextView message;
    private final TextView path;
    /**
     * Stays null until setProvider is called; while it is null, update() always hides the view.
     */
    @Nullable
    private EmptyViewDetailsProvider provider;

    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        path = new TextView(context);
        path.setGravity(Gravity.CENTER);
        addView(icon);
        addView(message);
        addView(path);
        setVisibility(GONE);
    }

    public void setProvider(EmptyViewDetailsProvider provider) {
        this.provider = provider;
    }

    /**
     * Reads the provider again; call it whenever the list may have become empty or filled.
     */
    public void update() {
        // The other provider methods are read only when the view is about to be shown, so they are
        // never called for a non-empty list.
        if (provider != null && provider.showEmptyListView()) {
            icon.setImageResource(provider.typeIcon());
            message.setText(provider.message());
            final CharSequence folder = provider.path();
            path.setText(folder);
            // A null folder hides the path line entirely instead of leaving a blank line under the
            // message.
            path.setVisibility(folder == null ? GONE : VISIBLE);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
