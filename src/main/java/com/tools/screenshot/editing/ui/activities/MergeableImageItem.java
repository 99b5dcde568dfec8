/*
 * Image row for the merge list: only its layout differs from MergableItem, which keeps the image
 * and the remover.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

/**
 * Merge row for an image: the base thumbnail row alone.
 */
final class MergeableImageItem extends MergeableItem {

    MergeableImageItem(ItemRemover itemRemover, Image image) {
        super(itemRemover, image);
    }

    @Override public int getLayoutRes() {
        return R.layout.item_mergeable_image;
    }
}
