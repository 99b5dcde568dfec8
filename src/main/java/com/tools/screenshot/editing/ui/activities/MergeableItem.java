/*
 * Base list item for the merge screens. It holds the source file, loads a centre-cropped thumbnail
 * of it with Glide, and reports taps on its remove view to an ItemRemover. Subclasses add their
 * own content by overriding bindContent, unbindContent and createViewHolder, since bindView,
 * unbindView and getViewHolder just delegate to those.
 */
package com.tools.screenshot.editing.ui.activities;

import ab.utils.ViewUtils;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;

import java.io.File;
import java.util.List;

abstract class MergeableItem extends AbstractItem<MergeableItem, MergeableItem.MergeableItemViewHolder> {

    /**
     * Used for the thumbnail and, by the video presenter, as the path to merge.
     */
    final File file;
    private final ItemRemover itemRemover;
    /**
     * One listener per item, reused on every bind, always removing this exact item.
     */
    private final View.OnClickListener removeClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            itemRemover.remove(MergeableItem.this);
        }
    };

    MergeableItem(ItemRemover itemRemover, File file) {
        this.itemRemover = itemRemover;
        this.file = file;
    }

    /**
     * Every subclass reports this same type id unless it overrides getType.
     */
    @Override public int getType() {
        return R.id.adapter_item_type_mergeable;
    }

    @Override
    public void bindView(MergeableItemViewHolder viewHolder, List<Object> payloads) {
        bindContent(viewHolder, payloads);
    }

    public void bindContent(MergeableItemViewHolder viewHolder, List<Object> payloads) {
        // Base binding runs first, then the thumbnail load, so subclasses calling super get both.
        super.bindView(viewHolder, payloads);
        Glide.with(viewHolder.imageView.getContext())
                .load(file)
                .centerCrop()
                .into(viewHolder.imageView);
        viewHolder.remove.setOnClickListener(removeClickListener);
    }

    @Override public void unbindView(MergeableItemViewHolder viewHolder) {
        unbindContent(viewHolder);
    }

    public void unbindContent(MergeableItemViewHolder viewHolder) {
        super.unbindView(viewHolder);
        // Clearing cancels any pending load so a recycled holder does not later show this item's
        // thumbnail.
        Glide.clear(viewHolder.imageView);
    }

    @Override
    public MergeableItemViewHolder getViewHolder(View v) {
        return createViewHolder(v);
    }

    /**
     * Subclasses override this to return their own holder subtype, which their bindContent then
     * casts to.
     */
    public MergeableItemViewHolder createViewHolder(View view) {
        return new MergeableItemViewHolder(view);
    }

    static class MergeableItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view) ImageView imageView;
        @BindView(R.id.dot) View dot;
        @BindView(R.id.remove) View remove;

        MergeableItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The dot is coloured once per holder from the theme's colorPrimaryDark, not on each
            // bind.
            ViewUtils.setBackgroundColor(dot, UIUtils.getThemeColor(
                    itemView.getContext(), R.attr.colorPrimaryDark));
        }
    }

    /**
     * Implemented by whoever owns the list; the video presenter passes the activity here.
     */
    interface ItemRemover {
        void remove(@NonNull MergeableItem mergeableItem);
    }

}
