/*
 * Defines the expandable parent row of a FastAdapter list, showing a question and an arrow icon
 * that reflects whether its answers are shown. The icon is chosen at bind time from the expanded
 * state kept by AbstractExpandableItem. It therefore changes only when the row is rebound after
 * expanding or collapsing.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.commons.items.AbstractExpandableItem;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QuestionItem extends AbstractExpandableItem {

    /**
     * Maps the expanded flag to its arrow: false to the down arrow, true to the up arrow. Both
     * keys are filled in the static block, so a lookup by isExpanded() always finds an icon.
     */
    private static final Map<Boolean, Integer> iconsByExpanded = new HashMap<>();

    static {
        iconsByExpanded.put(false, R.drawable.ic_keyboard_arrow_down_black_24dp);
        iconsByExpanded.put(true, R.drawable.ic_keyboard_arrow_up_black_24dp);
    }

    /**
     * Title and identifier are kept for code in the same package; the row draws only the text.
     */
    final String title;
    final long identifier;
    private final String text;

    QuestionItem(@NonNull String text, @NonNull String title, long identifier) {
        this.text = text;
        this.title = title;
        this.identifier = identifier;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_type_question;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_question;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        QuestionViewHolder vh = (QuestionViewHolder) holder;
        super.bindView(vh, payloads);
        vh.textView.setText(text);
        vh.statusView.setImageDrawable(DrawableUtils.getIconDrawable(vh.itemView.getContext(), iconsByExpanded.get(isExpanded())));
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new QuestionViewHolder(v);
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        QuestionViewHolder vh = (QuestionViewHolder) holder;
        super.unbindView(holder);
        // Clearing both views keeps a recycled holder from showing the previous question or arrow.
        vh.textView.setText(null);
        vh.statusView.setImageDrawable(null);
    }

    static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView statusView;

        QuestionViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.question);
            statusView = (ImageView) itemView.findViewById(R.id.expand_status);
        }
    }
}
