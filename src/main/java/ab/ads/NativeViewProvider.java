/*
 * A fluent holder for a root view and the ids of its parts. The with* setters return this for
 * chaining. The package-private getters resolve each part by searching the root view for its id at
 * call time. An id left at 0, or a missing root view, yields null, and the adapters treat that as
 * an absent slot. The layout id and parent view are only stored and returned. Adapters in this
 * package read view, mediaViewId and videoId directly.
 */
package ab.ads;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeViewProvider {


    /**
     * A layout resource id, not a view id; it is only stored and returned by getViewId.
     */
    @LayoutRes private int viewId;
    @IdRes int videoId;
    /**
     * Root view that every lookup searches; the adapters register it for clicks or tracking.
     */
    View view;
    @IdRes int mediaViewId;
    private ViewGroup parentView;
    @IdRes private int socialContextId;
    @IdRes private int iconId;
    /**
     * A view set through withIcon takes precedence over a lookup by iconId.
     */
    private ImageView iconView;
    @IdRes private int titleId;
    @IdRes private int subtitleId;
    @IdRes private int callToActionId;
    @IdRes private int adChoicesIconId;
    @IdRes private int coverImageId;

    public NativeViewProvider withParentView(ViewGroup parentView) {
        this.parentView = parentView;
        return this;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public NativeViewProvider withView(View view) {
        this.view = view;
        return this;
    }

    public NativeViewProvider withViewId(@LayoutRes int layoutViewId) {
        this.viewId = layoutViewId;
        return this;
    }

    public int getViewId() {
        return viewId;
    }

    public NativeViewProvider withVideoId(@IdRes int videoId) {
        this.videoId = videoId;
        return this;
    }

    @IdRes
    public int getVideoId() {
        return videoId;
    }

    public NativeViewProvider withSocialContextId(@IdRes int socialContextId) {
        this.socialContextId = socialContextId;
        return this;
    }

    @Nullable
    final TextView getSocialContextView() {
        // Looked up again on every call; the result is not cached.
        return findViewOfType(socialContextId, TextView.class);
    }

    @IdRes
    public int getSocialContextId() {
        return socialContextId;
    }

    public NativeViewProvider withIconId(@IdRes int iconId) {
        this.iconId = iconId;
        return this;
    }

    @IdRes
    public int getIconId() {
        return iconId;
    }

    public NativeViewProvider withIcon(ImageView iconView) {
        this.iconView = iconView;
        return this;
    }

    @Nullable
    final ImageView getIconView() {
        // The first non-null result is cached, so later changes to iconId or to the root view have
        // no effect on it. A null result is looked up again on the next call.
        if (iconView == null) {
            iconView = findViewOfType(iconId, ImageView.class);
        }
        return iconView;
    }

    public NativeViewProvider withTitleId(@IdRes int titleId) {
        this.titleId = titleId;
        return this;
    }

    @IdRes
    public int getTitleId() {
        return titleId;
    }

    @Nullable
    final TextView getTitleView() {
        return findViewOfType(titleId, TextView.class);
    }

    public NativeViewProvider withSubtitleId(@IdRes int subtitleId) {
        this.subtitleId = subtitleId;
        return this;
    }

    @IdRes
    public int getSubtitleId() {
        return subtitleId;
    }

    @Nullable
    final TextView getSubtitleView() {
        return findViewOfType(subtitleId, TextView.class);
    }

    public NativeViewProvider withCallToActionId(@IdRes int id) {
        this.callToActionId = id;
        return this;
    }

    @IdRes
    public int getCalltoActionId() {
        return callToActionId;
    }

    @Nullable
    final TextView getCallToActionView() {
        return findViewOfType(callToActionId, TextView.class);
    }

    public NativeViewProvider withAdChoicesId(@IdRes int adChoicesIconId) {
        this.adChoicesIconId = adChoicesIconId;
        return this;
    }

    @IdRes
    public int getAdChoicesIconId() {
        return adChoicesIconId;
    }

    @Nullable
    final ImageView getAdChoicesIconView() {
        return findViewOfType(adChoicesIconId, ImageView.class);
    }

    public NativeViewProvider withCoverImageId(@IdRes int coverImageId) {
        this.coverImageId = coverImageId;
        return this;
    }

    @IdRes
    public int getCoverImageId() {
        return coverImageId;
    }

    @Nullable
    final ImageView getCoverImageView() {
        return findViewOfType(coverImageId, ImageView.class);
    }

    @Nullable
    final <T> T findViewOfType(int id, Class<T> viewClass) {
        // An id of 0, the default, counts as unset. When findViewById returns null, the cast gives
        // null. A found view of another type makes cast throw ClassCastException; for example, a
        // titleId that points at an ImageView makes getTitleView throw.
        return view != null && id > 0 ? viewClass.cast(view.findViewById(id)) : null;
    }

    public NativeViewProvider withMediaViewId(@IdRes int mediaViewId) {
        this.mediaViewId = mediaViewId;
        return this;
    }

    @IdRes
    public int getMediaViewId() {
        return mediaViewId;
    }
}
