/*
 * Plays the video named by the launching intent's data URI, with menu actions to capture a frame,
 * share, delete, trim or merge. Loading, preparation and the actions are delegated to
 * VideoPlayerActivityPresenter, which calls back through the VideoPlayerView methods. onCreate
 * must inject the presenter and bind views before the permission-gated loadVideo runs. Callbacks
 * check ActivityUtils.isActive because async work can complete after the activity finishes.
 * Playback position and playing state go out through the presenter's static saveState and come
 * back through loadVideo.
 */
package com.tools.screenshot.ui.player;

import ab.utils.ActivityUtils;
import ab.utils.DrawableUtils;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation has the permissions library generate
 * VideoPlayerActivityPermissions, which calls loadVideo only once storage write permission is
 * granted.
 */
@RuntimePermissions
public class VideoPlayerActivity extends BackNavigableActivity implements VideoPlayerView {

    private Uri videoUri;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.image_view)
    ImageView imageView;

    @BindView(R.id.video_view)
    VideoView videoView;

    /**
     * Created at field initialisation holding only a weak reference to this activity. Its injected
     * fields stay null until onCreate injects them.
     */
    private final VideoPlayerActivityPresenter presenter = new VideoPlayerActivityPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoUri = getIntent().getData();
        // Without a URI the activity finishes before injection and setContentView, so the views
        // stay null. That is why onDestroy checks videoView and unbind tolerates unset fields.
        if (videoUri == null) {
            onLoadingVideoFailed();
            return;
        }

        DaggerUIComponent.builder().applicationModule(new ApplicationModule(this)).build().inject(presenter);
        setContentView(R.layout.activity_video_player);

        ButterKnife.bind(this);

        // The saved bundle is passed through, so a recreated activity resumes at the stored
        // position and play state.
        VideoPlayerActivityPermissions.loadVideo(this, savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_video_player, menu);

        // The capture icon is tinted white; the delete and trim icons are tinted black. Share and
        // merge keep their own icons.
        @ColorInt int toolbarIconColorOnActivityWithDarkBackground = Color.WHITE;
        @ColorInt int toolbarIconColorOnActivityWithLightBackground = Color.BLACK;

        Drawable drawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_camera_white_24dp, toolbarIconColorOnActivityWithDarkBackground);
        menu.findItem(R.id.capture).setIcon(drawable);

        drawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_delete_white_24dp, toolbarIconColorOnActivityWithLightBackground);
        menu.findItem(R.id.delete).setIcon(drawable);

        drawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_content_cut_white_24dp, toolbarIconColorOnActivityWithLightBackground);
        menu.findItem(R.id.trim).setIcon(drawable);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.capture) {
            presenter.captureImage(videoView);
            return true;
        }
        if (id == R.id.share) {
            presenter.shareVideo(this, videoUri);
            return true;
        }
        if (id == R.id.delete) {
            // Playback is stopped first, so the view is no longer playing the file when the delete
            // task runs.
            videoView.stopPlayback();
            presenter.deleteVideo(this, videoUri);
            return true;
        }
        if (id == R.id.trim) {
            presenter.trimVideo(this, videoUri);
            return true;
        }
        if (id == R.id.merge) {
            presenter.mergeVideo(this, videoUri);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFrameSaved(@NonNull File imageFile) {
        if (ActivityUtils.isActive(this)) {
            Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.frame_captured);
            fadeOut.setAnimationListener(new HideOnAnimationEndListener(imageView));

            imageView.setVisibility(View.VISIBLE);
            // Clears any load still pending on the view, so a quick second capture replaces the
            // first.
            Glide.clear(imageView);
            Glide.with(this).load(imageFile).animate(fadeOut).into(imageView);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (ActivityUtils.isActive(this)) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void prepareVideoView() {
        presenter.prepareVideoView(videoView, videoUri);
    }

    @Override
    public void showHideProgressBar(boolean show) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            // Detaching the prepared listener stops presenter.onPrepared from running after
            // destruction; unbind then releases the controller and retriever.
            videoView.setOnPreparedListener(null);
        }
        presenter.unbind();
        super.onDestroy();
    }

    @Override
    public void updateTitle(@NonNull CharSequence title) {
        if (ActivityUtils.isActive(this)) {
            setTitle(title);
        }
    }

    @Override
    public void onLoadingVideoFailed() {
        if (ActivityUtils.isActive(this)) {
            ToastUtils.showShortToast(this, R.string.video_load_failed);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the generated helper call loadVideo if the permission was granted.
        VideoPlayerActivityPermissions.onRequestPermissionsResult(requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    final void loadVideo(Bundle savedInstanceState) {
        presenter.loadVideo(this, videoUri, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        VideoPlayerActivityPresenter.saveState(outState, videoView);
    }

    private static final class HideOnAnimationEndListener implements Animation.AnimationListener {
        /**
         * A weak reference lets the image view be collected even if the animation outlives the
         * activity.
         */
        private final WeakReference<ImageView> viewRef;

        HideOnAnimationEndListener(ImageView imageView) {
            viewRef = new WeakReference<>(imageView);
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            ImageView imageView = viewRef.get();
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }
}
