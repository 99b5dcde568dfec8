/*
 * Defines a FastAdapter list item type for a header row on the translation credits screen. Its
 * view holder binds the header TextView and gives it a translucent white background when the
 * holder is created.
 */
package com.tools.screenshot.localize;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

final class CreditHeaderItem extends AbstractItem {

    long itemId;

    CreditHeaderItem() {
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new CreditHeaderItemViewHolder(view);
    }

    @Override
    public final int getType() {
        // The resource-id type lets FastAdapter tell header rows apart from CreditItem rows in the
        // same list.
        return R.id.adapter_item_type_credit_header;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_credit_header;
    }

    static class CreditHeaderItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header) TextView textView;

        CreditHeaderItemViewHolder(View itemView) {
            super(itemView);
            // Math.round(255 * 0.80f) gives an alpha of 204, set once in the constructor rather
            // than on each bind.
            ButterKnife.bind(this, itemView);
            // White background at 80% opacity
            textView.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, Math.round(255 * 0.80f)));
        }
    }
}
