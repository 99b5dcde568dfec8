/*
 * Runs a merge screen: a RecyclerView of MergeableItem rows held in a FastItemAdapter, an
 * empty-list placeholder and an add button. Every decision goes to the BaseMergePresenter that the
 * subclass returns from presenter(). onCreate wires the list, gives the presenter its Dagger
 * component, lets it restore saved items into the adapter, and only then refreshes the
 * placeholder. The presenter calls back through MergeItemsView to load a Uri, add an item or
 * report a failure, and rows call remove through ItemRemover. Both paths update the adapter, the
 * placeholder and the options menu together. The adapter is the one list state, and the presenter
 * reads it for the menu and for saving.
 */
package com.tools.screenshot.editing.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

/**
 * A list of items to merge, with a button to add more. What the items are, how they are added
 * and merged is the presenter's part; subclasses give the presenter and inflate their menu
 * before calling super.onCreateOptionsMenu.
 */
public abstract class MergeItemsActivity extends BackNavigableActivity
        implements MergeItemsView, MergeableItem.ItemRemover, EmptyViewDetailsProvider {

    @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.view_empty_list) EmptyListView emptyListView;

    /**
     * Package-visible so subclasses can read the items in list order when they start a merge. It
     * is the only store of the list, and the presenter saves and restores it.
     */
    final FastItemAdapter<MergeableItem> fastAdapter = new FastItemAdapter<>();

    /**
     * init is called once on the returned object and restore right after, so every call must
     * return the same presenter instance for later callbacks to see that setup.
     */
    abstract BaseMergePresenter presenter();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_items);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<MergeableItem>() {
            @Override
            public boolean onClick(View v, IAdapter<MergeableItem> adapter, MergeableItem item, int position) {
                // The presenter's boolean tells FastAdapter whether the click was consumed.
                return presenter().onClick(MergeItemsActivity.this, item);
            }
        });
        // The placeholder asks this activity, through EmptyViewDetailsProvider, for its icon,
        // message and whether to show.
        emptyListView.setProvider(this);
        // Init comes before restore so the presenter has its dependencies when it refills the
        // list.
        presenter().init(DaggerEditingComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build());
        // Runs on both a fresh start, where the bundle is null, and a recreation; the presenter
        // gets the adapter and the placeholder to refill.
        presenter().restore(this, savedInstanceState, fastAdapter, emptyListView);
        // Refreshed after restore so the placeholder matches the restored item count.
        emptyListView.update();
    }

    @OnClick(R.id.add) void add() {
        presenter().addNewItem(this, coordinatorLayout);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Runs after the subclass has inflated its items, so the presenter can see and change
        // them; it gets the adapter to judge by the current items.
        presenter().setupMenu(this, menu, fastAdapter);
        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass only sees results that the presenter did not claim.
        if (!presenter().handleActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Item state goes in before the superclass saves the rest; it is the counterpart of
        // restore in onCreate.
        presenter().saveInstanceState(outState, fastAdapter);
        super.onSaveInstanceState(outState);
    }

    @Override public void loadItem(Uri uri) {
        presenter().loadItem(this, uri);
    }

    /**
     * The list and the menu change with each added or removed item.
     */
    @Override public void addNewItem(MergeableItem item) {
        fastAdapter.add(item);
        emptyListView.update();
        invalidateOptionsMenu();
    }

    @Override public void remove(@NonNull MergeableItem mergeableItem) {
        // The row is found by its adapter position and then removed at that position.
        fastAdapter.remove(fastAdapter.getAdapterPosition(mergeableItem));
        emptyListView.update();
        invalidateOptionsMenu();
    }

    @Override public void showLoadingItemFailedMessage(String message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override public int typeIcon() {
        return R.drawable.ic_merge_black_24dp;
    }

    /**
     * The placeholder shows no path line on this screen.
     */
    @Nullable @Override public CharSequence path() {
        return null;
    }

    @Override public CharSequence message() {
        return getString(R.string.add_items_to_merge);
    }

    @Override public boolean showEmptyListView() {
        // The placeholder shows exactly when the adapter holds no items.
        return fastAdapter.getItemCount() == 0;
    }
}
