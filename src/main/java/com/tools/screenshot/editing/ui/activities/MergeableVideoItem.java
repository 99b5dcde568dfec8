/*
 * Merge item for a video that adds duration and size labels to the base thumbnail item. Both
 * labels are formatted once, when the item is built, and are only set on bind and cleared on
 * unbind.
 */
package com.tools.screenshot.editing.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.utils.TimeUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

final class MergeableVideoItem extends MergeableItem {

    final Video video;
    private final String durationText;
    private final String sizeText;

    MergeableVideoItem(ItemRemover itemRemover, Video video) {
        super(itemRemover, video.getFile());
        this.video = video;
        // The duration is read as milliseconds. Both strings are computed once here, so later
        // changes to the file are not reflected.
        durationText = TimeUtils.getReadableDuration(video.getDuration(), TimeUnit.MILLISECONDS);
        sizeText = FileUtils.getSizeString(video.getFile());
    }

    @Override public int getLayoutRes() {
        return R.layout.item_mergeable_video;
    }

    /**
     * The narrowed return type is what makes the casts in bindContent and unbindContent hold.
     */
    @Override public MergeableVideoItemViewHolder createViewHolder(View view) {
        return new MergeableVideoItemViewHolder(view);
    }

    @Override
    public void bindContent(MergeableItemViewHolder viewHolder, List<Object> payloads) {
        super.bindContent(viewHolder, payloads);
        final MergeableVideoItemViewHolder videoViewHolder = ((MergeableVideoItemViewHolder) viewHolder);
        videoViewHolder.duration.setText(durationText);
        videoViewHolder.size.setText(sizeText);
    }

    @Override public void unbindContent(MergeableItemViewHolder viewHolder) {
        super.unbindContent(viewHolder);
        final MergeableVideoItemViewHolder videoViewHolder = ((MergeableVideoItemViewHolder) viewHolder);
        // Cleared so a recycled holder never shows stale values.
        videoViewHolder.duration.setText(null);
        videoViewHolder.size.setText(null);
    }

    static class MergeableVideoItemViewHolder extends MergeableItem.MergeableItemViewHolder {
        @BindView(R.id.video_duration) TextView duration;
        @BindView(R.id.video_size) TextView size;

        MergeableVideoItemViewHolder(View itemView) {
            super(itemView);
            // The base constructor already bound its own views; this call binds the two label
            // views declared here.
            ButterKnife.bind(this,itemView);
        }
    }
}
