/*
 * Shows a grid of image items, either the screenshots in the save folder from the settings or the
 * favorites, and routes the user's actions on them. onCreate injects dependencies and builds a
 * presenter whose collaborators (domain model, action handler, sort menu, navigator) the fragment
 * reads back. onCreateView binds the views and sets up the grid and adapter, and onActivityCreated
 * starts both loaders, then asks for storage permission before the first load. Each load result
 * passes through updateList into the adapter, and favoritesMode decides which loader loadImages
 * forces and what the menu, title and empty view show. Results of picking, merging and viewing
 * images come back through onActivityResult.
 */
package com.tools.screenshot.viewer.fragments;

import ab.utils.FragmentUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.adapters.ImageItem;
import com.tools.screenshot.adapters.ImagesAdapter;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.billing.IsPremiumUser;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.ContextUtils;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.viewer.DaggerViewerComponent;
import com.tools.screenshot.viewer.ViewerComponent;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;
import com.tools.screenshot.views.ImagesFragmentView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import bolts.Task;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class ImagesFragment
        extends Fragment
        implements android.support.v4.app.LoaderManager.LoaderCallbacks<List<IItem>>,
        ImagesAdapter.Listener,
        EmptyViewDetailsProvider,
        ImagesFragmentView {

    @Inject
    Analytics analytics;

    /**
     * Passed on to ImageUtils.shareImages in share.
     */
    @IsPremiumUser
    @Inject
    boolean premiumUser;

    @Inject
    ScreenshotSettings screenshotSettings;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Inject
    IntentFactory intentFactory;
    @BindView(R.id.view_empty_list)
    EmptyListView emptyListView;
    /**
     * Created in onCreateView and null before it; showEmptyListView, addNewItem and the sort
     * branch of onOptionsItemSelected check for that.
     */
    private ImagesAdapter adapter;
    /**
     * Built in onCreate and never replaced; it holds the collaborators the fragment uses for
     * deleting, merging, viewing and sorting.
     */
    private ImagesFragmentPresenter presenter;
    /**
     * Set by initLoader in onActivityCreated; loadImages calls forceLoad on one of these loaders,
     * so it must not run before then.
     */
    private Loader<List<IItem>> screenshotsLoader;
    private Loader<List<IItem>> favoritesLoader;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root)
    ViewGroup viewGroupRoot;

    /**
     * False means the screenshots list and true means the favorites; only setFavoritesMode changes
     * it.
     */
    private boolean favoritesMode = false;

    public static ImagesFragment newInstance() {
        return new ImagesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        final ViewerComponent viewerComponent =
                DaggerViewerComponent.builder().applicationModule(new ApplicationModule(getActivity()))
                        .build();
        // Fills analytics, premiumUser, screenshotSettings and intentFactory.
        viewerComponent.inject(this);

        presenter = new ImagesFragmentPresenter(this);
        // The presenter is injected from the same component, and its sortMenuPresenter stays null
        // until this line, so setProvider has to come after it.
        viewerComponent.inject(presenter);
        // The field is @Nullable; onCreateOptionsMenu hides the pick item when no intent is set.
        presenter.intent = IntentUtils.intentPickImage(getActivity());
        presenter.sortMenuPresenter.setProvider(presenter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.images, menu);
        final MenuItem item = menu.findItem(R.id.pick_image);
        item.setIcon(DrawableUtils.getColoredDrawable(getActivity(), R.drawable.ic_photo_black_24dp, Color.WHITE));
        item.setVisible(presenter.intent != null);

        final MenuItem favoritesItem = menu.findItem(R.id.favorites);
        favoritesItem.setIcon(DrawableUtils.getColoredDrawable(getActivity(),
                R.drawable.ic_favorite_white_24dp, Color.BLACK));

        // Exactly one of the all and favorites items is checked, matching favoritesMode.
        if (favoritesMode) {
            favoritesItem.setChecked(true);
        } else {
            final MenuItem screenshotsItem = menu.findItem(R.id.all);
            screenshotsItem.setChecked(true);
            screenshotsItem.setIcon(ab.utils.DrawableUtils.getColoredWithActualColor(
                    getActivity(), R.drawable.ic_image_white_24dp, Color.BLACK));
        }

        // The sort menu adds its items to the same menu; their clicks reach the default branch of
        // onOptionsItemSelected.
        presenter.sortMenuPresenter.inflate(getActivity(), inflater, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public android.support.v4.content.Loader<List<IItem>> onCreateLoader(int id, Bundle args) {
        // The folder comes from the settings once, here, and the item source keeps it, so every
        // later load of this loader reads that same folder.
        switch (id) {
            case Loaders.SCREENSHOTS_LOADER:
                return new ItemsLoader<>(getActivity(),
                        ImagesFragmentPresenter.getItemList(presenter, screenshotSettings.saveLocation()));
            case Loaders.FAVORITES_LOADER:
                return new ItemsLoader<>(getActivity(),
                        ImagesFragmentPresenter.getFavoriteImages(presenter));
        }
        // Any other id gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<List<IItem>> loader, List<IItem> items) {
        updateList(items);
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<List<IItem>> loader) {
        // updateList touches views, so a reset arriving after detach is skipped; otherwise the
        // list is emptied.
        if (!FragmentUtils.isAttached(this)) {
            return;
        }
        updateList(new ArrayList<IItem>());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for every item handled here; only items nobody handles get the result of
        // super.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.pick_image:
                // The chosen image returns to onActivityResult under PICK_IMAGE.
                startActivityForResult(presenter.intent, ActivityRequest.PICK_IMAGE);
                presenter.analytics.logOpenGalleryEvent();
                analytics.logPickImage();
                break;
            case R.id.all:
                // setFavoritesMode does nothing when the mode is already the one chosen, so
                // checking the item again is harmless.
                item.setChecked(true);
                setFavoritesMode(false);
                break;
            case R.id.favorites:
                item.setChecked(true);
                setFavoritesMode(true);
                break;
            default:
                boolean handled = false;
                if (adapter != null) {
                    // The sort menu returns a comparator for its own items and null for any other
                    // item; without an adapter the click falls through to super.
                    final Comparator<IItem> comparator = presenter.sortMenuPresenter.handleMenuItemClick(item);
                    if (comparator != null) {
                        // Once the item adapter has a comparator, updateList keeps it and skips
                        // its default time order.
                        adapter.getItemAdapter().withComparator(comparator);
                        handled = true;
                    }
                }
                if (!handled) {
                    result = super.onOptionsItemSelected(item);
                }
                break;
        }
        return result;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        ButterKnife.bind(this, view);

        // The empty view asks this fragment for its icon, path, message and whether to show.
        emptyListView.setProvider(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a 1dp gap between cells; see ItemOffsetDecoration.
        recyclerView.addItemDecoration(new ItemOffsetDecoration());
        final boolean orientationPortrait = ContextUtils.isOrientationPortrait(getActivity());
        // 3 columns in portrait and 5 in landscape. ItemOffsetDecoration finds the rows' last
        // items by these counts.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), orientationPortrait ? 3 : 5, GridLayoutManager.VERTICAL,
                        false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter gets this fragment as its listener, which is how actions on items reach the
        // methods below.
        adapter = new ImagesAdapter((AppCompatActivity) getActivity(), analytics, this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary),
                UIUtils.getThemeColor(getActivity(), R.attr.colorAccent));
        // A pull has to travel 320 pixels before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(320);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the list for the current mode.
                loadImages();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final LoaderManager loaderManager = getLoaderManager();
        // initLoader reuses a loader that already exists for the id, as after a configuration
        // change, and creates one otherwise; the references are kept for forceLoad.
        screenshotsLoader = loaderManager.initLoader(Loaders.SCREENSHOTS_LOADER, null, this);
        favoritesLoader = loaderManager.initLoader(Loaders.FAVORITES_LOADER, null, this);
        // Runs loadImages at once if the permissions are held, otherwise after the request result
        // arrives in onRequestPermissionsResult.
        ImagesFragmentPermissionsDispatcher.loadImagesWithCheck(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean handled = false;
        switch (requestCode) {
            // The result code is not checked here; a missing intent or uri only logs.
            case ActivityRequest.PICK_IMAGE: {
                final Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    // The task keeps the view only weakly, so if the fragment is gone when it
                    // ends, the result is dropped.
                    new ImagesFragmentPresenter.ImageLoadTask(presenter.viewRef, presenter.domainModel)
                            .execute(uri);
                } else {
                    Timber.d("picked image uri is null");
                }
                handled = true;
                break;
            }
            case ActivityRequest.MERGE_IMAGES: {
                // A merged image is put at the top of the list only when the merge screen returned
                // RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    final Image mergedImage = presenter.extrasGetter.getMergedImage(data);
                    if (mergedImage != null && presenter.viewRef.get() != null) {
                        presenter.viewRef.get().addNewItem(new ImageItem(mergedImage));
                    }
                }
                handled = true;
                break;
            }
        }
        // Request codes not handled above are checked here; VIEW_IMAGE reloads the list through
        // the permission check only on RESULT_OK.
        if (!handled) {
            switch (requestCode) {
                case ActivityRequest.VIEW_IMAGE:
                    if (resultCode == Activity.RESULT_OK) {
                        ImagesFragmentPermissionsDispatcher.loadImagesWithCheck(this);
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // May be called by the presenter or a task after detach or before views are bound, hence
        // both checks.
        if (FragmentUtils.isAttached(this) && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (FragmentUtils.isAttached(this) && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void remove(@NonNull @Size(min = 1) final Collection<Image> images) {
        // After detach the adapter and views are not touched; otherwise each image leaves the
        // adapter and the empty view may now show.
        if (!FragmentUtils.isAttached(this)) {
            return;
        }
        for (Image image : images) {
            adapter.remove(image);
        }
        emptyListView.update();
    }

    @Override
    public void share(@NonNull @Size(min = 1) Collection<Image> images) {
        final FragmentActivity activity = getActivity();
        final ArrayList<Uri> uris = new ArrayList<>();
        // Each image becomes a uri for the share intent, in the order of the collection.
        for (Image image : images) {
            uris.add(FileUtils.getUri(activity, image));
        }
        ImageUtils.shareImages(activity, uris, premiumUser);
    }

    @Override
    public void delete(@NonNull @Size(min = 1) Collection<Image> images) {
        // The handler deletes the images first, then the view drops them from the list; remove
        // skips this when detached.
        presenter.imageActionHandler.delete(images);
        final ImagesFragmentView view = presenter.viewRef.get();
        if (view != null) {
            view.remove(images);
        }
    }

    @Override
    public void view(@NonNull Image image) {
        // The viewer's result returns under VIEW_IMAGE, which reloads the list on RESULT_OK.
        startActivityForResult(presenter.intentFactory.viewFolder(image.getAbsolutePath()),
                ActivityRequest.VIEW_IMAGE);
    }

    @Override
    public void onPause() {
        // Ends any open action mode so it does not outlive the screen; a null adapter, as before
        // onCreateView, is tolerated.
        ImagesFragmentPresenter.finishActionMode(adapter);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Lets the sort menu presenter release what it holds before the fragment goes.
        presenter.sortMenuPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets the dispatcher run loadImages once the permissions are
        // granted.
        ImagesFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void openImage(@NonNull Image image) {
        // view starts an activity, so it is only called while attached.
        if (FragmentUtils.isAttached(this)) {
            view(image);
        }
    }

    @Override
    public void markFavorite(@NonNull @Size(min = 1) Collection<Image> images) {
        // Each call runs on the shared background executor. The snackbar shows at once, before the
        // write ends, and does not reflect its outcome.
        Task.BACKGROUND_EXECUTOR.execute(presenter.markFavoriteTask(images));
        Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();
        emptyListView.update();
    }

    @Override
    public void unmarkFavorite(@NonNull @Size(min = 1) Collection<Image> images) {
        // The unmark write also runs on the shared background executor.
        Task.BACKGROUND_EXECUTOR.execute(presenter.unmarkFavoriteTask(images));
        Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();
        // The empty view is updated right away, not after the write ends.
        emptyListView.update();
    }

    @Override
    public int typeIcon() {
        // Icon the empty view shows.
        return R.drawable.ic_image_white_24dp;
    }

    @Override
    @Nullable
    public CharSequence path() {
        // Favorites have no single folder, so the empty view shows no path for them; in
        // screenshots mode it shows the save location.
        return favoritesMode ? null : screenshotSettings.saveLocation().getAbsolutePath();
    }

    @Override
    public CharSequence message() {
        // getString needs an attached fragment, so null is returned after detach.
        return FragmentUtils.isAttached(this) ? getString(R.string.no_images_found) : null;
    }

    @Override
    public boolean showEmptyListView() {
        // True before the adapter exists as well as when it holds no items.
        return adapter == null || adapter.getItemCount() == 0;
    }

    @Override
    public void merge(@NonNull @Size(min = 1) Collection<Image> images) {
        // The selection goes to the merge screen as an array; its result returns under
        // MERGE_IMAGES.
        presenter.navigator.mergeImages(this, images.toArray(new Image[images.size()]),
                ActivityRequest.MERGE_IMAGES);
        presenter.analytics.logContentView("screen", "merge_images", "action_mode_images");
    }

    @Override
    public void addNewItem(IItem image) {
        if (FragmentUtils.isAttached(this) && adapter != null) {
            // Position 0 puts the new item first in the list.
            adapter.add(0, image);
        }
    }

    @Override
    public void editWithDigimage(@NonNull Image image) {
        // Starts the intent from intentFactory for this image, then logs the event.
        IntentUtils.start(getActivity(), intentFactory.editWithDigimage(image));
        analytics.logEvent("edit_with_digimage");
    }

    /**
     * Callers go through loadImagesWithCheck; besides the permissions, this needs the loaders from
     * onActivityCreated and the bound swipeRefreshLayout. For example, in favorites mode it forces
     * favoritesLoader and sets the favorites title.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    final void loadImages() {
        // The spinner stays on until updateList turns it off.
        swipeRefreshLayout.setRefreshing(true);
        if (favoritesMode) {
            favoritesLoader.forceLoad();
        } else {
            screenshotsLoader.forceLoad();
        }
        if (favoritesMode) {
            getActivity().setTitle(R.string.favorites);
        } else {
            getActivity().setTitle(R.string.all);
        }
    }

    /**
     * Replaces the list, and on the first load, when no comparator is set yet, sorts by
     * ImageItem.SORT_BY_TIME_ASC_REVERSE and checks that entry in the sort menu; a comparator
     * picked later by the user is kept across reloads.
     */
    private void updateList(List<IItem> items) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewList(items);
        if (adapter.getItemAdapter().getComparator() == null) {
            adapter.getItemAdapter().withComparator(ImageItem.SORT_BY_TIME_ASC_REVERSE);
            presenter.sortMenuPresenter.setChecked(ImageItem.SORT_BY_TIME_ASC_REVERSE);
        }
        emptyListView.update();
    }

    private void setFavoritesMode(boolean favoritesMode) {
        // Choosing the current mode again does nothing.
        if (this.favoritesMode != favoritesMode) {
            this.favoritesMode = favoritesMode;
            // The empty view is updated first because path() depends on the mode.
            emptyListView.update();
            adapter.updateFavoriteMode(this.favoritesMode);
            // The selection belongs to the old list, so the action mode is closed before the
            // reload.
            adapter.finishActionMode();
            ImagesFragmentPermissionsDispatcher.loadImagesWithCheck(this);
            if (this.favoritesMode) {
                analytics.logContentView("images", "favorites");
            } else {
                analytics.logContentView("images", "screenshots");
            }
        }
    }

    /**
     * Ids of the two loaders in this fragment's LoaderManager; they must differ.
     */
    private static final class Loaders {
        static final int SCREENSHOTS_LOADER = 100;
        static final int FAVORITES_LOADER = 101;
    }

    /**
     * Request codes for startActivityForResult; each differs so onActivityResult can tell the
     * results apart.
     */
    private static final class ActivityRequest {
        static final int PICK_IMAGE = 1;
        static final int MERGE_IMAGES = 2;
        static final int VIEW_IMAGE = 100;
    }

    /**
     * Gives every cell a 1dp top and left gap, no bottom gap, and a right gap only to the last
     * cell of each row.
     */
    private static final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        @Override
        public final void getItemOffsets(final Rect outRect,
                                         final View view,
                                         final RecyclerView parent,
                                         final RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // For a view with no adapter position this is -1, and since -1 % 3 and -1 % 5 are both
            // -1 in Java, such a view gets no right gap.
            final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            final boolean portrait = ContextUtils.isOrientationPortrait(view.getContext());
            // The int cast drops any fraction of the converted value.
            final int px = (int) SizeUtils.convertDpToPixel(1, view.getContext());
            outRect.top = px;
            outRect.left = px;
            outRect.bottom = 0;
            if (portrait) {
                // Positions 2, 5, 8 and so on end the rows of the 3-column portrait grid, and get
                // a right offset.
                if (position % 3 == 2) {
                    outRect.right = px;
                } else {
                    outRect.right = 0;
                }
            } else {
                // Positions 4, 9, 14 and so on end the rows of the 5-column landscape grid.
                if (position % 5 == 4) {
                    outRect.right = px;
                } else {
                    outRect.right = 0;
                }
            }
        }
    }
}
