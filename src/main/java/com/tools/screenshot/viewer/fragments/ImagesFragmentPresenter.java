/*
 * Holds the collaborators of the images screen and brings background work back to its view through
 * a weak reference, so the presenter and its tasks never keep the fragment alive. It gives the
 * sort menu its three comparators, builds the item sources for the screenshots and favorites
 * loaders, wraps favorite writes as runnables for a background executor, and in ImageLoadTask
 * turns a picked uri into an image to open. Its injected fields stay null until a component
 * injects it, so injection must come before any of these run.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.adapters.ImageItem;
import com.tools.screenshot.adapters.ImagesAdapter;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.views.ImagesFragmentView;
import com.tools.screenshot.views.LoadImagesView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ImagesFragmentPresenter
        implements SortMenuPresenter.ComparatorProvider<IItem>, LoadImagesView {

    /**
     * Fields are package-private so the members injector can set them and the fragment can read
     * them.
     */
    @Inject
    DomainModel domainModel;
    @Inject
    ImageActionHandler imageActionHandler;
    @Inject
    Analytics analytics;
    @Inject
    SortMenuPresenter<IItem> sortMenuPresenter;
    @Inject
    Navigator navigator;
    @Inject
    ExtrasGetter extrasGetter;
    @Inject
    IntentFactory intentFactory;
    /**
     * Set by the fragment after injection; when null, the pick item stays hidden.
     */
    @Nullable
    Intent intent;

    /**
     * Every use calls get() and checks for null, because the view may already be collected.
     */
    final WeakReference<ImagesFragmentView> viewRef;

    ImagesFragmentPresenter(ImagesFragmentView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void showImages(@NonNull @Size(min = 1) List<Image> images) {
        ImagesFragmentView view = viewRef.get();
        if (view != null) {
            view.openImage(images.get(0));
        }
    }

    @Override
    public void showNoImagesView() {
        //ignore
    }

    @Override
    public void showLoading() {
        ImagesFragmentView view = viewRef.get();
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        ImagesFragmentView view = viewRef.get();
        if (view != null) {
            view.hideLoading();
        }

    }

    @Override
    public Comparator<IItem> sortByName() {
        // All three comparators sort in ascending order; which one is used is the sort menu's
        // choice.
        return ImageItem.SORT_BY_NAME_ASC;
    }

    @Override
    public Comparator<IItem> sortBySize() {
        return ImageItem.SORT_BY_SIZE_ASC;
    }

    @Override
    public Comparator<IItem> sortByTime() {
        return ImageItem.SORT_BY_TIME_ASC;
    }

    /**
     * Does nothing for a null adapter, as when the view has not been created yet.
     */
    static void finishActionMode(@Nullable ImagesAdapter adapter) {
        if (adapter != null) {
            adapter.finishActionMode();
        }
    }

    // Supplies the screenshot items of the given folder to the loader.
    static ItemsLoader.ItemSource<Image> getItemList(final ImagesFragmentPresenter presenter, final File folder) {
        // domainModel is read when getItems() runs, not when this method runs. The presenter must
        // be injected by then.
        return new ImageItemSource() {
            @Override
            public List<Image> getItems() {
                return presenter.domainModel.getImages(folder.getAbsolutePath());
            }
        };
    }

    // Supplies the favorite image items to the loader.
    static ItemsLoader.ItemSource<Image> getFavoriteImages(final ImagesFragmentPresenter presenter) {
        return new ImageItemSource() {
            @Override
            public List<Image> getItems() {
                return presenter.domainModel.getFavorites();
            }
        };
    }

    /**
     * Wraps each Image in an ImageItem, so each source only has to supply getItems.
     */
    private abstract static class ImageItemSource implements ItemsLoader.ItemSource<Image> {
        @Override
        public IItem createItem(Image image) {
            return new ImageItem(image);
        }
    }

    /**
     * The runnable does the write on whatever thread runs it; it uses the collection as passed, so
     * the caller should not change it before the run.
     */
    Runnable markFavoriteTask(final Collection<Image> images) {
        return new Runnable() {
            @Override
            public void run() {
                domainModel.markFavorite(images);
            }
        };
    }

    Runnable unmarkFavoriteTask(final Collection<Image> images) {
        return new Runnable() {
            @Override
            public void run() {
                domainModel.unmarkFavorite(images);
            }
        };
    }

    /**
     * Static, so it holds no reference to the presenter or fragment, only the weak view reference
     * and the domain model.
     */
    static final class ImageLoadTask extends AsyncTask<Uri, Void, Image> {
        private final WeakReference<ImagesFragmentView> viewRef;
        private final DomainModel domainModel;

        ImageLoadTask(WeakReference<ImagesFragmentView> viewRef, DomainModel domainModel) {
            this.viewRef = viewRef;
            this.domainModel = domainModel;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            if (viewRef.get() != null) {
                viewRef.get().showLoading();
            }
        }

        @Override
        @Nullable
        protected final Image doInBackground(Uri... uris) {
            // Only the first uri is used; if the model finds no image for it, nothing is opened.
            Image image = domainModel.getImage(uris[0]);
            if (image == null) {
                return null;
            }
            // The image is returned only when the model lists images in its parent folder; for an
            // image in a folder that lists none, the result is null and nothing opens.
            final List<Image> images = domainModel.getImages(image.getParent());
            return images.isEmpty() ? null : image;
        }

        @Override
        protected final void onPostExecute(@Nullable Image image) {
            super.onPostExecute(image);
            // Runs on the main thread; if the view is gone, the result is dropped.
            if (viewRef.get() != null) {
                viewRef.get().hideLoading();
                if (image != null) {
                    viewRef.get().openImage(image);
                }
            }
        }
    }

}
