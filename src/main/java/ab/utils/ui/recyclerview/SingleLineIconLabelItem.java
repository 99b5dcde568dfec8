/*
 * FastAdapter list item that shows one icon and one line of text. It holds a drawable resource and
 * a label, writes them into its ViewHolder in bindView and clears both in unbindView. The
 * ViewHolder looks up its label and icon views once, when it is created.
 */
package ab.utils.ui.recyclerview;

import ab.utils.R;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class SingleLineIconLabelItem extends AbstractItem<SingleLineIconLabelItem,
        SingleLineIconLabelItem.ViewHolder> {
    @DrawableRes
    private final int iconRes;
    private final CharSequence label;

    public SingleLineIconLabelItem(@DrawableRes int iconRes,
                                   CharSequence label) {
        this.iconRes = iconRes;
        this.label = label;
    }

    @Override
    public ViewHolder getViewHolder(View parent) {
        return new ViewHolder(parent);
    }

    @Override
    public int getType() {
        // An id resource serves as this item's view type, keeping it apart from other item types
        // in the same adapter.
        return R.id.adapter_item_icon_label_single_line;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.adapter_item_icon_label_single_item;
    }

    @Override
    public void bindView(ViewHolder holder,
                         List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.icon.setImageResource(this.iconRes);
        holder.label.setText(this.label);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clearing both views means a recycled holder shows no stale text or image before its next
        // bind.
        holder.label.setText(null);
        holder.icon.setImageDrawable(null);
    }

    final static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;
        private final ImageView icon;

        ViewHolder(View parent) {
            super(parent);
            // The casts assume the layout holds a TextView with id label and an ImageView with id
            // icon.
            this.label = (TextView) parent.findViewById(R.id.label);
            this.icon = (ImageView) parent.findViewById(R.id.icon);
        }
    }
}
