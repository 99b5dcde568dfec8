/*
 * Lets the user pick start and stop points for one video and start the trim. onCreate binds the
 * views, listens to both seek bars, injects the presenter through Dagger and asks it to load the
 * intent's Uri in the background. The presenter answers on the UI thread with showVideo or
 * onLoadingVideoFailed. showVideo stores the video, sizes both bars in seconds, sets the player's
 * source and rebuilds the menu so the trim item appears. Choosing trim passes the two bar
 * positions to the presenter.
 */
package com.tools.screenshot.editing.ui.activities;

import ab.utils.ActivityUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.TimeUtils;
import com.tools.screenshot.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Trims the video given as the intent's data between a start and a stop position, in whole
 * seconds, chosen with two seek bars.
 */
public class TrimVideoActivity extends BackNavigableActivity implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.video_view) VideoView videoView;
    @BindView(R.id.seek_bar_start) SeekBar seekBarStart;
    @BindView(R.id.seek_bar_stop) SeekBar seekBarStop;
    @BindView(R.id.text_start) TextView textStart;
    @BindView(R.id.text_stop) TextView textStop;

    /**
     * Built along with the activity, but usable only after the injection in onCreate.
     */
    private final TrimVideoActivityPresenter presenter = new TrimVideoActivityPresenter(this);
    /**
     * Null until the background load succeeds; the menu's trim item and the trim call both depend
     * on it.
     */
    @Nullable private Video video;

    /**
     * The screen reads only the Uri set as the intent's data.
     */
    public static Intent intentStart(Context context, Uri videoUri) {
        return new Intent(context, TrimVideoActivity.class).setData(videoUri);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);
        ButterKnife.bind(this);
        seekBarStart.setOnSeekBarChangeListener(this);
        seekBarStop.setOnSeekBarChangeListener(this);
        // Injection has to come before loadVideo, which uses the injected domain model.
        DaggerEditingComponent.builder().applicationModule(new ApplicationModule(this)).build().inject(presenter);
        // getData() can be null; it goes through unchanged for the domain model to handle.
        presenter.loadVideo(this, getIntent().getData());
    }

    /**
     * The stop bar starts at the end of the video, rounded up to a whole second.
     */
    void showVideo(@NonNull Video video) {
        // The load returns asynchronously, so the update is skipped when ActivityUtils.isActive
        // reports the activity is gone.
        if (!ActivityUtils.isActive(this)) return;
        this.video = video;
        // Adding 999 ms before truncating rounds up: 61500 ms becomes 62499 ms, which gives 62
        // seconds, while exactly 61000 ms gives 61.
        final int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(video.getDuration() + 999);
        seekBarStart.setMax(seconds);
        seekBarStop.setMax(seconds);
        // The stop bar starts at the end of the video, so the default selection is the whole
        // video.
        seekBarStop.setProgress(seconds);
        // Called directly so both labels show the new range even if no listener call fires;
        // fromUser false keeps the player from seeking.
        onProgressChanged(seekBarStart, seekBarStart.getProgress(), false);
        // The player reads the loaded Video's file, not the intent's Uri.
        videoView.setVideoURI(Uri.fromFile(video.getFile()));
        // Rebuilds the menu now that the video is set, so the trim item becomes visible.
        invalidateOptionsMenu();
    }

    void onLoadingVideoFailed() {
        if (!ActivityUtils.isActive(this)) return;
        ToastUtils.showShortToast(this, R.string.video_load_failed);
        // With no video there is nothing to show, so the screen closes.
        finish();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_trim_video, menu);
        // Nothing to trim until the video has loaded.
        menu.findItem(R.id.trim).setVisible(video != null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.trim) {
            // Both positions are whole seconds, the bars' unit. The video is non-null here because
            // the trim item is only visible after showVideo.
            presenter.trim(this, video, seekBarStart.getProgress(), seekBarStop.getProgress());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows both positions, and the frame at the one the user moves.
     */
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both labels refresh on either bar's change, reading each bar directly rather than using
        // the progress argument.
        textStart.setText(TimeUtils.formatDuration(seekBarStart.getProgress(), TimeUnit.SECONDS));
        textStop.setText(TimeUtils.formatDuration(seekBarStop.getProgress(), TimeUnit.SECONDS));
        if (fromUser) {
            // VideoView.seekTo takes milliseconds, so a position of 62 seconds becomes 62000; only
            // user drags move the player.
            videoView.seekTo((int) TimeUnit.SECONDS.toMillis(progress));
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
