/*
 * Shows the saved videos in a grid filled by an ItemsLoader, and shows an empty-list view when
 * there are none. The user can sort, play, share, delete with undo, rename, merge, trim, copy the
 * name, or view details for each video. The fragment owns a VideosFragmentPresenter created in the
 * constructor and filled by a Dagger component in onCreate; the presenter's services carry out the
 * actions. Loader results flow through onLoadFinished into updateItems, which diffs them against
 * the adapter's current rows, and rename progress comes back through onRenamingStarted and
 * onRenameCompleted. onCreate starts the loader before onCreateView builds the adapter, so the
 * update paths check adapter for null, and every resume forces a reload.
 */
package com.tools.screenshot.viewer.fragments;

import ab.utils.FragmentUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.UndoHelper;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.viewer.DaggerViewerComponent;
import com.tools.screenshot.viewer.ViewerComponent;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

import org.apache.commons.io.FilenameUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class VideosFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<IItem>>,
        FastAdapter.OnClickListener<IItem>, FastAdapter.OnLongClickListener<IItem>,
        UndoHelper.UndoListener<IItem>, RenameView, EmptyViewDetailsProvider {
    @BindView(R.id.root) ViewGroup viewGroupRoot;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.view_empty_list) EmptyListView emptyListView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in the constructor so it exists before onCreate injects its dependencies; the
     * fragment reads its services (analytics, settings, sort menu, action handlers) straight from
     * it.
     */
    final VideosFragmentPresenter presenter;

    /**
     * Built in onCreateView, so it is null until the view exists; updateItems, findVideoItem,
     * showEmptyListView and onOptionsItemSelected check for that.
     */
    private FastItemAdapter<IItem> adapter;
    /**
     * Kept from initLoader so swipe-to-refresh and onResume can force a reload through the same
     * loader.
     */
    private Loader<List<IItem>> loader;
    /**
     * Removals made through this helper reach commitRemove, where the video files are actually
     * deleted.
     */
    private UndoHelper<IItem> undoHelper;

    public VideosFragment() {
        presenter = new VideosFragmentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // A new component is built from the activity each time the fragment is created; only the
        // presenter is injected, and its sort menu presenter is then pointed back at it.
        ViewerComponent viewerComponent = DaggerViewerComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build();
        viewerComponent.inject(presenter);
        presenter.sortMenuPresenter.setProvider(presenter);

        presenter.analytics.logContentView("screen", "videos");
        // Id 1 must match the case in onCreateLoader, which returns null for any other id.
        loader = getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        presenter.sortMenuPresenter.inflate(getActivity(), inflater, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if(adapter != null) {
            // A null comparator means the menu item is not a sort option, so it falls through to
            // the default handling, as it also does while the adapter is null.
            final Comparator<IItem> comparator = presenter.sortMenuPresenter.handleMenuItemClick(item);
            if (comparator != null) {
                adapter.getItemAdapter().withComparator(comparator);
                handled = true;
            }
        }

        return handled || super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    @SuppressLint("PrivateResource")
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        ButterKnife.bind(this, rootView);

        Resources res = recyclerView.getContext().getResources();
        // One column in portrait, two in any other orientation; the same count goes to both the
        // spacing decoration and the layout manager.
        int spanCount = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
        // 16dp converted to pixels for the screen density; e.g. at density 2.0 this is 32px.
        int spacingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16, res.getDisplayMetrics());
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacingInPx));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoItemAdapter();
        // Clicks and long clicks on every row are routed to this fragment's onClick and
        // onLongClick.
        recyclerView.setAdapter(adapter
                .withOnClickListener(this)
                .withOnLongClickListener(this));
        undoHelper = new UndoHelper<>(adapter, this);

        swipeRefreshLayout.setDistanceToTriggerSync(320);
        @ColorInt int color = UIUtils.getThemeColor(getActivity(), R.attr.colorAccent);
        swipeRefreshLayout.setColorSchemeColors(color);
        // Shown as refreshing from the start; updateItems turns it off when the first result
        // arrives.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads through the same loader, whose result arrives in onLoadFinished.
                loader.forceLoad();
            }
        });
        emptyListView.setProvider(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.videos);
    }

    @Override
    public void commitRemove(Set<Integer> positions, ArrayList<FastAdapter.RelativeInfo<IItem>> removed) {
        // Only while attached: each removed VideoItem has its file deleted asynchronously, and any
        // other item type is only logged.
        if(FragmentUtils.isAttached(this)) {
            for (FastAdapter.RelativeInfo<IItem> item : removed) {
                if (item.item instanceof VideoItem) {
                    presenter.videoActionHandler.deleteAsync(((VideoItem) item.item).video);
                } else {
                    Timber.e("illegal item type, must be an instance of VideoItem");
                }
            }
            // Re-checks showEmptyListView, since the list may now be empty.
            emptyListView.update();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the sort menu presenter before the fragment is torn down.
        presenter.sortMenuPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onRenamingStarted(@NonNull Video from) {
        if (FragmentUtils.isAttached(this)) {
            VideoItem fromItem = findVideoItem(from);
            if (fromItem != null) {
                // Marks the row busy, so its progress bar shows until the rename ends.
                fromItem.renaming = true;
                // Rebinding the row makes bindView read the new flag and show the progress bar.
                adapter.notifyAdapterItemChanged(adapter.getAdapterPosition(fromItem));
            } else {
                Timber.e("from video could not be found in item list");
            }
        }
    }

    @Override
    public void onRenameCompleted(@NonNull final Video from, @NonNull final Video to,
                                  final boolean success) {
        if(FragmentUtils.isAttached(this)) {
            if (success) {
                VideoItem fromItem = findVideoItem(from);
                if (fromItem != null) {
                    fromItem.renaming = false;
                    // The existing item is kept and only its file is swapped for the renamed one,
                    // so the row stays at its position.
                    fromItem.video.setFile(to.getFile());
                    adapter.notifyAdapterItemChanged(adapter.getAdapterPosition(fromItem));
                } else {
                    Timber.e("from video could not be found in item list");
                }
            } else {
                // The row is no longer busy; a retry marks it again.
                VideoItem fromItem = findVideoItem(from);
                if (fromItem != null) {
                    fromItem.renaming = false;
                    adapter.notifyAdapterItemChanged(adapter.getAdapterPosition(fromItem));
                }
                // Try again re-runs the same from-to rename through the presenter.
                Snackbar.make(coordinatorLayout, R.string.op_failed_try_again, Snackbar.LENGTH_SHORT)
                        .setAction(getString(R.string.try_once_more), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.renameVideo(from, to);
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_video_library_white_24dp;
    }

    @Override
    public CharSequence path() {
        // The empty-list view shows the configured save location as its path.
        return presenter.settings.saveLocation();
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_videos_found);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a reload on every resume, so files added or removed while the screen was away
        // show up.
        loader.forceLoad();
    }

    @Override
    public Loader<List<IItem>> onCreateLoader(int id, Bundle args) {
        // Any id other than 1 yields null.
        Loader<List<IItem>> loader = null;
        switch (id) {
            case 1:
                Context applicationContext = getActivity().getApplicationContext();
                // The loader draws its items from a VideoItemSource built on the presenter and the
                // application context.
                loader = new ItemsLoader<>(getActivity(), new VideoItemSource(presenter, applicationContext));
                break;
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<List<IItem>> loader, final List<IItem> items) {
        if(FragmentUtils.isAttached(this)) {
            // Results that arrive after the fragment is detached are dropped.
            updateItems(items);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<IItem>> loader) {
        if(FragmentUtils.isAttached(this)) {
            // clear-out all items, animate them away
            updateItems(new ArrayList<IItem>());
        }
    }

    @Override
    public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
        boolean handled = false;
        // Only VideoItem rows play; false for anything else leaves the click unhandled.
        if (item instanceof VideoItem) {
            presenter.videoActionHandler.play(v.getContext(), ((VideoItem) item).video);
            presenter.analytics.logPlayVideoEvent("videos_screen");
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onLongClick(View v, final IAdapter<IItem> adapter, final IItem videoItem, int position) {
        boolean handled = false;
        if (videoItem instanceof VideoItem) {
            // Every menu action below acts on the long-pressed item captured here.
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            popup.inflate(R.menu.actions_video);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    VideoItem clickedItem = (VideoItem) videoItem;
                    boolean handled = false;
                    switch (item.getItemId()) {
                        case R.id.share:
                            startActivity(presenter.intentFactory.share(clickedItem.video));
                            presenter.analytics.logShareEvent("video", "context_menu");
                            handled = true;
                            break;
                        case R.id.delete:
                            if(FragmentUtils.isAttached(VideosFragment.this)) {
                                // The single position goes to UndoHelper, which removes the row
                                // and shows an undo snackbar; the file is deleted only when
                                // commitRemove runs.
                                Set<Integer> positions = new HashSet<>();
                                positions.add(VideosFragment.this.adapter.getAdapterPosition(clickedItem));
                                undoHelper.remove(coordinatorLayout, getString(R.string.deleted),
                                        getString(R.string.undo), Snackbar.LENGTH_LONG, positions);
                                emptyListView.update();
                            }
                            handled = true;
                            break;
                        case R.id.rename:
                            String fileName = clickedItem.video.getFile().getName();
                            // the name without its extension is offered for editing
                            String baseName = FilenameUtils.getBaseName(fileName);
                            // The listener is given the base name and the video, and the dialog is
                            // pre-filled with that same base name.
                            presenter.enterTextDialog.show(getActivity(),
                                    new VideoRenameListener(presenter, baseName, clickedItem.video), baseName);
                            handled = true;
                            break;
                        case R.id.merge:
                            presenter.navigator.mergeVideo(getActivity(), clickedItem.video);
                            presenter.analytics.logContentView("screen", "merge_videos");
                            handled = true;
                            break;
                        case R.id.details:
                            final DetailsDialog details = new DetailsDialog();
                            details.setVideo(clickedItem.video);
                            details.show(getActivity().getFragmentManager(), null);
                            handled = true;
                            break;
                        case R.id.name:
                            // The localized label is used both as the clipboard label and inside
                            // the analytics event name.
                            String label = getString(R.string.name);
                            presenter.clipboardService.copyText(label, clickedItem.video.getFile().getName());
                            presenter.analytics.logCopyEvent("video_" + label);
                            Snackbar.make(coordinatorLayout, R.string.copied, Snackbar.LENGTH_SHORT)
                                    .setAction(R.string.undo, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Undo clears the whole clipboard; it does not restore
                                            // what was there before the copy.
                                            presenter.clipboardService.clear();
                                            presenter.analytics.logRemoveEvent("clipboard_content", "all");
                                        }
                                    })
                                    .show();
                            handled = true;
                            break;
                        case R.id.trim:
                            VideosFragmentPresenter.startTrimActivity(VideosFragment.this, clickedItem.video);
                            handled = true;
                            break;
                    }

                    // Menu ids not listed above return false.
                    return handled;
                }
            });
            popup.show();
            // True once the menu is shown for a VideoItem; false for any other row type.
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean showEmptyListView() {
        // Also true before the view exists, since adapter is null then.
        return adapter == null || adapter.getItemCount() == 0;
    }

    /**
     * Matches rows by file rather than by Video equality, and returns the first match, or null if
     * the adapter is missing or no row has that file.
     */
    @Nullable
    private VideoItem findVideoItem(Video from) {
        VideoItem videoItem = null;
        if (adapter != null) {
            List<IItem> items = adapter.getAdapterItems();
            for (IItem item : items) {
                if (item instanceof VideoItem) {
                    if (((VideoItem) item).video.getFile().equals(from.getFile())) {
                        videoItem = (VideoItem) item;
                        break;
                    }
                }
            }
        }

        return videoItem;
    }

    private void updateItems(List<IItem> items) {
        // Ends the spinner from the initial load or from a swipe refresh.
        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if(adapter != null) {
            final List<IItem> currentItems = adapter.getAdapterItems();
            // An empty result clears every row with one range removal.
            if (items.isEmpty()) {
                // clear-out all items, animate them away
                if (!currentItems.isEmpty()) {
                    adapter.removeItemRange(0, currentItems.size());
                }
            } else {
                // Each current VideoItem is looked up in the new list by Video.equals; a match is
                // removed from items, so it is neither re-added nor matched twice, and a current
                // item with no match is marked for removal. E.g. current {A, B} and new {B, C}: A
                // is removed, B stays and C is added. The caller's list is changed in place, and
                // rows that are not VideoItem are never removed here.
                Set<IItem> itemsToRemove = new HashSet<>();
                // first pass, remove items that are no longer present
                for (IItem item : currentItems) {
                    if (item instanceof VideoItem) {
                        boolean matched = false;
                        Iterator<IItem> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            IItem candidate = iterator.next();
                            if (candidate instanceof VideoItem) {
                                matched = ((VideoItem) item).video.equals(((VideoItem) candidate).video);
                                if (matched) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }

                        if (!matched) {
                            itemsToRemove.add(item);
                        }
                    }
                }

                // Removal runs after the scan so currentItems is not changed while it is being
                // iterated; each position is looked up just before its removal, because every
                // removal shifts the rows after it.
                for (IItem item : itemsToRemove) {
                    adapter.remove(adapter.getPosition(item));
                }

                // second pass, add remaining new items
                for (IItem item : items) {
                    // What is left in items matched no current row and is added as new.
                    adapter.add(item);
                }
            }

            emptyListView.update();

            // The default order, newest first, is set only while no comparator exists, so a sort
            // the user picked survives reloads; the sort menu is checked to match.
            if (adapter.getItemAdapter().getComparator() == null) {
                Comparator<IItem> comparator = Collections.reverseOrder(VideoItem.lastModifiedComparator);
                adapter.getItemAdapter().withComparator(comparator);
                presenter.sortMenuPresenter.setChecked(comparator);
            }

            Timber.d("onLoadFinished with data=%s", items);
        }
    }

    /**
     * Spacing is worked out per cell from the span count given at construction, which is the same
     * count the layout manager uses.
     */
    private static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;
        private final int spanCount;

        GridSpacingDecoration(int spanCount, int spacing) {
            super();
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // top and left are always added, bottom never; right is added only for cells in
            // the last column
            outRect.top = spacing;
            outRect.left = spacing;
            outRect.bottom = 0;
            outRect.right = 0;
            if (spanCount == 1) {
                outRect.right = spacing;
            } else {
                // Adapter position modulo span count gives the column; e.g. with 2 columns,
                // positions 1, 3 and 5 are in the right-hand column and get right spacing. A view
                // being removed reports -1, whose remainder is -1, so it gets none.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                if (position % spanCount == spanCount - 1) {
                    outRect.right = spacing;
                }
            }
        }
    }
}
