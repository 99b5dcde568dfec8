/*
 * Supplies EmptyListView with what it shows; showEmptyListView decides visibility, and the other
 * three are read only when it returns true.
 */
package com.tools.screenshot.viewer.views;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

/**
 * Tells an EmptyListView whether to show itself and what to show.
 */
public interface EmptyViewDetailsProvider {
    @DrawableRes
    int typeIcon();

    /**
     * The folder the list was read from, or null to show no folder.
     */
    @Nullable
    CharSequence path();

    CharSequence message();

    boolean showEmptyListView();
}
