/*
 * Base for the presenters that drive a merge screen. The presenter reaches the view only through a
 * weak reference and gets its Analytics from the EditingComponent in init, so init must run before
 * any method that logs. Subclasses supply saving and restoring of the item list, picking new
 * items, the menu, activity results and item loading. A tap and the in-place merge task have
 * defaults that do nothing.
 */
package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.Menu;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What a merge screen's presenter does for MergeItemsActivity: it fills the list, adds picked
 * items, sets up the menu and answers activity results.
 */
public abstract class BaseMergePresenter {

    /**
     * Weak reference so background loads do not keep a finished activity alive.
     */
    final WeakReference<MergeItemsView> viewRef;
    /**
     * Null until init runs; it is set from the component, not in the constructor.
     */
    Analytics analytics;

    BaseMergePresenter(MergeItemsView mergeView) {
        viewRef = new WeakReference<>(mergeView);
    }

    /**
     * Subclasses that override this must call super, or analytics stays null.
     */
    public void init(EditingComponent editingComponent) {
        analytics = editingComponent.analytics();
    }

    /**
     * outState may be null; each implementation decides what to store from the adapter's items.
     */
    public abstract void saveInstanceState(@Nullable Bundle outState, FastItemAdapter<MergeableItem> fastAdapter);

    /**
     * Fills the list from the saved state, or on a fresh start from the launching intent.
     */
    public abstract void restore(MergeItemsActivity activity,
                                 @Nullable Bundle savedInstanceState,
                                 FastItemAdapter<MergeableItem> fastAdapter,
                                 EmptyListView emptyListView);

    /**
     * Starts whatever lets the user choose another item; the layout is where a subclass can show a
     * message when that cannot start.
     */
    public abstract void addNewItem(Activity activity, CoordinatorLayout coordinatorLayout);

    public abstract void setupMenu(MergeItemsActivity activity, Menu menu, FastItemAdapter<MergeableItem> fastAdapter);

    /**
     * A tap on an item does nothing unless the screen says otherwise.
     */
    public boolean onClick(Activity activity, MergeableItem item) {
        return false;
    }

    /**
     * @return true when the result belonged to this screen.
     */
    public abstract boolean handleActivityResult(MergeItemsActivity activity,
                                                 int requestCode,
                                                 int resultCode,
                                                 @Nullable Intent data);

    /**
     * Loads the item at the uri for the list; the image presenter does this in the background and
     * adds the result through the view.
     */
    public abstract void loadItem(MergeItemsActivity activity, Uri uri);

    /**
     * The background work of a screen that merges in place; null when there is nothing to run.
     */
    @Nullable
    Callable<TaskExecutorDialog.OperationResult> createMergeTask(Activity activity, List<MergeableItem> items) {
        return null;
    }
}
