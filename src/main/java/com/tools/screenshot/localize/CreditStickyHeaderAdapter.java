/*
 * Sits in the FastAdapter chain only to answer the sticky-header library. getHeaderId groups
 * positions, and onCreateHeaderViewHolder inflates a CreditHeaderItem layout.
 * onBindHeaderViewHolder always sets the translators string, whatever the position. Its own item
 * queries all report nothing.
 */
package com.tools.screenshot.localize;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.IItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.tools.screenshot.R;

import java.util.List;

/**
 * Sticky header over the credit rows. Rows with the same itemId share one header, so all credit
 * rows sit under a single "translators" header. Holds no items of its own.
 */
final class CreditStickyHeaderAdapter extends AbstractAdapter implements StickyRecyclerHeadersAdapter {

    /**
     * Rows that are not credits get no header.
     */
    @Override
    public long getHeaderId(int position) {
        IItem item = getItem(position);
        // Rows with equal ids share a header. For example, two CreditItems whose itemId is 7 sit
        // under one header, while a non-credit row returns -1.
        return item instanceof CreditItem ? ((CreditItem) item).itemId : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        CreditHeaderItem header = new CreditHeaderItem();
        // Inflates with attachToRoot false, so the view is returned unattached for the header
        // library to place.
        return header.getViewHolder(LayoutInflater.from(parent.getContext()).inflate(header.getLayoutRes(), parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CreditHeaderItem.CreditHeaderItemViewHolder) holder).textView.setText(R.string.translators);
    }

    /**
     * A negative order and no items: the FastAdapter counts no rows for this adapter.
     */
    @Override
    public int getOrder() {
        return -100;
    }

    @Override
    public int getAdapterItemCount() {
        return 0;
    }

    @Override
    public List getAdapterItems() {
        return null;
    }

    @Override
    public IItem getAdapterItem(int position) {
        return null;
    }

    @Override
    public int getAdapterPosition(IItem item) {
        // -1 from these lookups means the item or identifier is not held by this adapter.
        return -1;
    }

    @Override
    public int getAdapterPosition(long identifier) {
        return -1;
    }

    @Override
    public int getGlobalPosition(int position) {
        // There is no position to translate, since the adapter holds no items.
        return -1;
    }
}
