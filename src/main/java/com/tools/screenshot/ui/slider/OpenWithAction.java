/*
 * Applies a fetched image URI by building an open-image intent with the presenter's intentsFactory
 * and passing it to the view's openWith, once open installs it.
 */
package com.tools.screenshot.ui.slider;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.views.ImageSliderActivityView;

final class OpenWithAction implements ImageSliderActivityPresenter.UriAction {

    final ImageSliderActivityPresenter presenter;

    OpenWithAction(ImageSliderActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void apply(@NonNull ImageSliderActivityView view, @NonNull Uri uri) {
        view.openWith(presenter.intentsFactory.openImage(uri));
    }
}
