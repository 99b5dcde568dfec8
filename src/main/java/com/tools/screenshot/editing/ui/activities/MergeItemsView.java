/*
 * The presenter tells the view to load a Uri, add a finished item, or show a load-failure message.
 */
package com.tools.screenshot.editing.ui.activities;

import android.net.Uri;

/**
 * The merge screen as its presenter sees it.
 */
interface MergeItemsView {
    void loadItem(Uri uri);

    void addNewItem(MergeableItem item);

    void showLoadingItemFailedMessage(String message);
}
