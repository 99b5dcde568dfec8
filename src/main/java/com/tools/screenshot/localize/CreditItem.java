/*
 * Represents one credits row that pairs a language name with its contributor. FastAdapter obtains
 * a CreditItemViewHolder from getViewHolder. bindView then fills the holder's two TextViews from
 * the item's fields, and unbindView clears them again.
 */
package com.tools.screenshot.localize;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

final class CreditItem extends AbstractItem {

    /**
     * Every instance gets 0 here from the constructor.
     */
    final long itemId;
    private final String language;
    private final String contributor;

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, List payloads) {
        CreditItemViewHolder creditItemViewHolder = (CreditItemViewHolder) holder;
        // The superclass bind runs first, then the two texts are set.
        super.bindView(creditItemViewHolder, payloads);
        creditItemViewHolder.labelLanguage.setText(language);
        creditItemViewHolder.labelContributor.setText(contributor);
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new CreditItemViewHolder(view);
    }

    @Override
    public final void unbindView(RecyclerView.ViewHolder item) {
        CreditItemViewHolder creditItemViewHolder = (CreditItemViewHolder) item;
        super.unbindView(creditItemViewHolder);
        // The texts are reset to null so that a recycled holder never shows a previous row's
        // language or contributor.
        creditItemViewHolder.labelLanguage.setText(null);
        creditItemViewHolder.labelContributor.setText(null);
    }

    /**
     * Both strings are marked non-null, and they are stored and shown as given.
     */
    CreditItem(@NonNull String language, @NonNull String contributor) {
        this.itemId = 0L;
        this.language = language;
        this.contributor = contributor;
    }

    @Override
    public final int getType() {
        // This type id separates credit rows from header rows of type
        // adapter_item_type_credit_header.
        return R.id.adapter_item_type_credit;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_credit;
    }

    static class CreditItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.language) TextView labelLanguage;
        @BindView(R.id.contributor) TextView labelContributor;

        CreditItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills both labels from the item_credit layout, so the language and
            // contributor ids must exist there or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
