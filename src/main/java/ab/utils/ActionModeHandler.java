/*
 * Adds multi-select action mode to a FastAdapter list. The caller's callback is wrapped so that
 * the wrapper tints the status bar while the mode is active and restores the saved color
 * afterwards. It also inflates the caller's menu and handles an "all" item as select-all or
 * deselect-all. All other events are forwarded to the caller's callback. Item clicks should pass
 * through onPreClick and onPreLongClick first, so that clicks made while the mode is active toggle
 * selection instead of running normal item handling.
 */
package ab.utils;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.MenuRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.ActionModeHelper;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ActionModeHandler<T extends IItem> {
    /**
     * Held weakly, so this handler does not keep the caller's callback alive.
     */
    private final WeakReference<ActionMode.Callback> callbackRef;

    private final ActionModeHelper actionModeHelper;

    /**
     * Held weakly, so the handler does not keep the activity alive.
     */
    private final WeakReference<AppCompatActivity> activityRef;
    private final FastItemAdapter<T> adapter;
    @MenuRes
    private final int menuRes;
    private final int statusBarColor;

    public ActionModeHandler(AppCompatActivity activity, FastItemAdapter<T> adapter, @MenuRes int menuRes, ActionMode.Callback callback, @ColorRes int statusBarColor) {
        this.activityRef = new WeakReference<>(activity);
        this.adapter = adapter;
        this.callbackRef = new WeakReference<>(callback);
        // Resolves the color resource to a color value once, here, so later status bar updates
        // need no context.
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        this.menuRes = menuRes;
        this.actionModeHelper = new ActionModeHelper(this.adapter, R.menu.action_mode, new ActionMode.Callback() {
            private int statusBarColorBackup;

            @Override
            public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final Window window = activityRef.get().getWindow();
                    // Saves the current status bar color before tinting it, so onDestroyActionMode
                    // can put the same color back.
                    this.statusBarColorBackup = window.getStatusBarColor();
                    window.setStatusBarColor(ActionModeHandler.this.statusBarColor);
                }

                // The caller's menu is inflated before the callback runs, so the callback can
                // adjust those items.
                actionMode.getMenuInflater().inflate(ActionModeHandler.this.menuRes, menu);

                return callbackRef.get().onCreateActionMode(actionMode, menu);
            }

            @Override
            public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return callbackRef.get().onPrepareActionMode(actionMode, menu);
            }

            @Override
            public final boolean onActionItemClicked(ActionMode actionMode, final MenuItem menuItem) {
                boolean result;

                // selectedCount is read once, before the loop, so toggles made during the loop do
                // not change which branch applies. If every item is selected, each item is
                // clicked, which clears the selection. Otherwise only unselected positions are
                // clicked. Example: with 5 items and 2 selected, the 3 others are clicked and all
                // 5 end up selected.
                if (menuItem.getItemId() == R.id.all) {
                    final int count = adapter.getAdapterItems().size();
                    final int selectedCount = adapter.getSelections().size();
                    for (int i = 0; i < count; i++) {
                        if (selectedCount == count || !adapter.getSelections().contains(i)) {
                            ActionModeHandler.this.onPreClick(adapter.getItem(i), i);
                        }
                    }
                    result = true;
                } else {
                    result = callbackRef.get().onActionItemClicked(actionMode, menuItem);
                }

                return result;
            }

            @Override
            public final void onDestroyActionMode(ActionMode actionMode) {
                // Restores the color saved in onCreateActionMode before notifying the caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activityRef.get().getWindow().setStatusBarColor(this.statusBarColorBackup);
                }

                callbackRef.get().onDestroyActionMode(actionMode);
            }
        });
    }

    public boolean isActive() {
        return this.actionModeHelper.isActive();
    }

    public void finishActionMode() {
        final ActionMode actionMode = this.actionModeHelper.getActionMode();
        if (actionMode != null) {
            actionMode.finish();
        } else {
            Timber.e("finish called when action mode was null");
        }
    }

    /**
     * Returns whether action mode was active, which lets the caller treat the click as consumed.
     * While the mode is active, the click goes to the helper, and the adapter's selection at pos
     * is toggled only when the helper returns null.
     */
    public boolean onPreClick(T item, int pos) {
        boolean active = this.actionModeHelper.isActive();
        if (active && this.actionModeHelper.onClick(item) == null) {
            this.adapter.toggleSelection(pos);
        }

        Timber.d("onPreClick: pos=%d result=%b", pos, active);
        return active;
    }

    /**
     * True when the helper's long-click handling returns an action mode for this position.
     */
    public boolean onPreLongClick(int pos) {
        return this.actionModeHelper.onLongClick(this.activityRef.get(), pos) != null;
    }
}
