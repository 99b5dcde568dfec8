/*
 * Wraps one Video as a row of a FastAdapter RecyclerView list, showing a Glide-loaded frame, the
 * duration, size and last-modified text, and a progress bar while a rename runs. The three display
 * strings are computed once in the constructor from the video's duration and file. bindView pushes
 * those strings and the renaming flag into a VideoItemViewHolder, and unbindView clears them again
 * when the row is recycled. The three static comparators let a list of these items be sorted by
 * modification time, file size or case-insensitive name.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.utils.TimeUtils;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.comparator.NameFileComparator;
import org.apache.commons.io.comparator.SizeFileComparator;

final class VideoItem extends AbstractItem {

    /**
     * Orders items by the last-modified time of their video files, oldest first;
     * null items are placed last.
     */
    static final Comparator<IItem> lastModifiedComparator = new Comparator<IItem>() {
        @Override
        public int compare(IItem first, IItem second) {
            int result;
            // Null items sort after any item: a VideoItem against null gives -1, null against a
            // VideoItem gives +1, and two nulls are equal.
            if (first == null && second == null) {
                result = 0;
            } else if (second == null) {
                result = -1;
            } else if (first == null) {
                result = +1;
            } else if (!((first instanceof VideoItem) && (second instanceof VideoItem))) {
                throw new IllegalStateException("items are of different type");
            } else {
                // Delegates to commons-io, which compares the files' last-modified times; e.g.
                // times 1000 and 2000 give a negative result, so the older file comes first.
                result = LastModifiedFileComparator.LASTMODIFIED_COMPARATOR.compare(
                        ((VideoItem) first).video.getFile(), ((VideoItem) second).video.getFile());
            }
            return result;
        }
    };
    /**
     * Same null handling and type check as lastModifiedComparator, but orders by file length,
     * smallest first.
     */
    static final Comparator<IItem> sizeComparator = new Comparator<IItem>() {
        @Override
        public int compare(IItem first, IItem second) {
            int result;
            if (first == null && second == null) {
                result = 0;
            } else if (second == null) {
                result = -1;
            } else if (first == null) {
                result = +1;
            } else if (!((first instanceof VideoItem) && (second instanceof VideoItem))) {
                throw new IllegalStateException("items are of different type");
            } else {
                result = SizeFileComparator.SIZE_COMPARATOR.compare(
                        ((VideoItem) first).video.getFile(), ((VideoItem) second).video.getFile());
            }
            return result;
        }
    };
    /**
     * Same null handling and type check, ordering by file name while ignoring case, so "A.mp4"
     * sorts before "b.mp4".
     */
    static final Comparator<IItem> nameComparator = new Comparator<IItem>() {
        @Override
        public int compare(IItem first, IItem second) {
            int result;
            if (first == null && second == null) {
                result = 0;
            } else if (second == null) {
                result = -1;
            } else if (first == null) {
                result = +1;
            } else if (!((first instanceof VideoItem) && (second instanceof VideoItem))) {
                throw new IllegalStateException("items are of different type");
            } else {
                result = NameFileComparator.NAME_INSENSITIVE_COMPARATOR.compare(
                        ((VideoItem) first).video.getFile(), ((VideoItem) second).video.getFile());
            }
            return result;
        }
    };
    /** Instance of video represented by this widget */
    Video video;
    /**
     * Set by VideosFragment while this video is being renamed; bindView shows the progress bar
     * only while it is true.
     */
    boolean renaming = false;
    /** formatted video duration string */
    private String durationText;
    /** formatted video size string */
    private String sizeText;
    /** formatted time string describing video last modified time */
    private CharSequence lastModifiedText;

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        VideoItemViewHolder videoItemViewHolder = (VideoItemViewHolder) holder;
        super.bindView(videoItemViewHolder, payloads);

        // Cancels any load still pending on this recycled ImageView before starting a new one, so
        // a frame from the row's previous video cannot land here.
        Glide.clear(videoItemViewHolder.videoFrame);
        Glide.with(videoItemViewHolder.itemView.getContext())
                .load(video.getFile()).into(videoItemViewHolder.videoFrame);

        videoItemViewHolder.videoDuration.setText(durationText);
        videoItemViewHolder.videoSize.setText(sizeText);
        videoItemViewHolder.videoTime.setText(lastModifiedText);

        // GONE rather than INVISIBLE, so an idle row reserves no space for the bar.
        videoItemViewHolder.progressBar.setVisibility(renaming ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new VideoItemViewHolder(v);
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        VideoItemViewHolder videoItemViewHolder = (VideoItemViewHolder) holder;
        super.unbindView(videoItemViewHolder);

        // Cancels the request and drops the drawable, so a recycled view shows no stale frame
        // before its next bind.
        Glide.clear(videoItemViewHolder.videoFrame);
        videoItemViewHolder.videoFrame.setImageDrawable(null);

        videoItemViewHolder.videoDuration.setText(null);
        videoItemViewHolder.videoSize.setText(null);
        videoItemViewHolder.videoTime.setText(null);
    }

    /**
     * All display text is derived here once; the context is used only to format the last-modified
     * time and is not stored.
     */
    VideoItem(@NonNull final Context context, @NonNull final Video video) {
        this.video = video;
        this.durationText = TimeUtils.formatDuration(video.getDuration(), TimeUnit.MILLISECONDS);
        this.sizeText = FileUtils.getSizeString(video.getFile());
        this.lastModifiedText = FileUtils.getLastModifiedTimeString(context, video.getFile());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_video;
    }

    @Override
    public int getType() {
        // The type id tells FastAdapter which rows may reuse a VideoItemViewHolder.
        return R.id.adapter_item_type_video;
    }

    static class VideoItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_frame)
        ImageView videoFrame;
        @BindView(R.id.video_duration)
        TextView videoDuration;
        @BindView(R.id.video_size)
        TextView videoSize;
        @BindView(R.id.video_time)
        TextView videoTime;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        VideoItemViewHolder(View itemView) {
            super(itemView);
            // Looks the annotated views up once per holder, not on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
