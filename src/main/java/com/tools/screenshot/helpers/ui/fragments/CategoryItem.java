/*
 * Defines a single-line list row that shows a category title. Its own view type lets the adapter
 * keep these rows apart from question and answer rows.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

final class CategoryItem extends AbstractItem {

    /**
     * Set directly by the code that builds the list. The title is read on every bind, so a change
     * takes effect on the next bind.
     */
    long identifier;
    String title;

    @Override
    public int getType() {
        return R.id.adapter_item_type_category;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        super.bindView(vh, payloads);
        vh.textView.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new CategoryViewHolder(v);
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        super.unbindView(holder);
        // Clearing the text keeps a recycled holder from showing a stale title.
        vh.textView.setText(null);
    }

    static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.category);
        }
    }
}
