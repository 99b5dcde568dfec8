/*
 * Defines the child row of an expandable FastAdapter list. It shows one answer text and links back
 * to the QuestionItem it sits under.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

final class AnswerItem extends AbstractItem implements ISubItem {

    /**
     * Label and identifier are kept for code in the same package; only the text is drawn.
     */
    final String label;
    final long identifier;
    private final String text;
    QuestionItem parent;

    AnswerItem(@NonNull String text, @NonNull String label, long identifier) {
        this.text = text;
        this.label = label;
        this.identifier = identifier;
    }

    @Override
    public int getType() {
        return R.id.adapter_item_type_answer;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_answer;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        AnswerViewHolder vh = (AnswerViewHolder) holder;
        // The base bind runs first, then the answer text replaces whatever a recycled holder
        // showed.
        super.bindView(vh, payloads);
        vh.textView.setText(text);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new AnswerViewHolder(v);
    }

    @Override
    public Object withParent(IItem item) {
        // Because of the cast, a parent of any type other than QuestionItem throws
        // ClassCastException.
        parent = (QuestionItem) item;
        return this;
    }

    @Override
    public IItem getParent() {
        return parent;
    }

    static final class AnswerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so bindView needs no findViewById.
         */
        TextView textView;

        AnswerViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.answer);
        }
    }
}
