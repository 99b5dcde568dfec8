/*
 * Applies a fetched image URI by wrapping it in the presenter's intentFactory attach-image intent
 * and passing that intent to the view's setAs, once setAs installs it.
 */
package com.tools.screenshot.ui.slider;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.views.ImageSliderActivityView;

final class AttachImageAction implements ImageSliderActivityPresenter.UriAction {

    final ImageSliderActivityPresenter presenter;

    AttachImageAction(ImageSliderActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void apply(@NonNull ImageSliderActivityView view, @NonNull Uri uri) {
        view.setAs(presenter.intentFactory.attachImage(uri));
    }
}
