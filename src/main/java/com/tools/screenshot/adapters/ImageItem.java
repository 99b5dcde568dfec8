/*
 * Wraps one screenshot Image as a selectable row in a FastAdapter list. bindView loads the image
 * file into the holder's ImageView with Glide and shows the selection overlay only while the item
 * is selected. unbindView cancels the load and resets the row, so a recycled holder starts blank.
 * The static comparators order items by the wrapped file's name, modification time or size, for
 * sorting the list.
 */
package com.tools.screenshot.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.comparator.NameFileComparator;
import org.apache.commons.io.comparator.SizeFileComparator;

public class ImageItem extends AbstractItem<ImageItem, ImageItem.ImageViewHolder> {
	/**
	 * Each comparator casts both arguments to ImageItem, so every item in a list it sorts must be
	 * one or a ClassCastException is thrown; names compare case-insensitively.
	 */
	public static final Comparator<IItem> SORT_BY_NAME_ASC =
			(o1, o2) -> NameFileComparator.NAME_INSENSITIVE_COMPARATOR.compare(((ImageItem) o1).image, ((ImageItem) o2).image);

	public static final Comparator<IItem> SORT_BY_TIME_ASC =
			(o1, o2) -> LastModifiedFileComparator.LASTMODIFIED_COMPARATOR.compare(((ImageItem) o1).image, ((ImageItem) o2).image);

	/**
	 * Newest first: the reverse of the oldest-to-newest order by modification time.
	 */
	public static final Comparator<IItem> SORT_BY_TIME_ASC_REVERSE = Collections.reverseOrder(SORT_BY_TIME_ASC);

	public static final Comparator<IItem> SORT_BY_SIZE_ASC =
			(o1, o2) -> SizeFileComparator.SIZE_COMPARATOR.compare(((ImageItem) o1).image, ((ImageItem) o2).image);

	final Image image;

	public ImageItem(@NonNull Image image) {
		this.image = image;
	}

	@Override
	public int getType() {
		return R.id.adapter_item_type_image;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_image;
	}

	@Override
	public void bindView(final ImageViewHolder holder, List<Object> payloads) {
		super.bindView(holder, payloads);
		// Cancels any load still pending for this recycled view so an older image cannot land
		// after the new one.
		Glide
				.clear(holder.image);
		Glide
				.with(holder.image.getContext())
				.load(image)
				.into(holder.image);
		holder.selected.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void unbindView(ImageViewHolder holder) {
		super.unbindView(holder);
		Glide
				.clear(holder.image);
		// Clearing the drawable and hiding the overlay keeps a reused holder from briefly showing
		// another row's picture or selection.
		holder.image.setImageDrawable(null);
		holder.selected.setVisibility(View.GONE);
	}

	@Override
	public ImageViewHolder getViewHolder(View view) {
		return new ImageViewHolder(view);
	}

	static class ImageViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_image)
		ImageView image;
		@BindView(R.id.image_select)
		ImageView imageSelect;
		@BindView(R.id.selected)
		View selected;

		ImageViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
