/*
 * The screen must call setProvider before any click or setChecked reaches the presenter, because
 * sortBy dereferences the provider with no null check. inflate attaches the menu and shows the
 * stored state on it. handleMenuItemClick and setChecked change checkedId and descending, then
 * repaint through updateMenu. destroy drops both the menu and the provider, so inflate and
 * setProvider are needed again before further use.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

import java.util.Collections;
import java.util.Comparator;

/**
 * Adds a "sort by" sub menu (name, size or time, plus a descending switch) to a screen's menu and
 * turns clicks on it into the comparator to sort the list with. The comparators come from the
 * screen through ComparatorProvider.
 */
public class SortMenuPresenter<T> {

    public interface ComparatorProvider<T> {
        Comparator<T> sortByName();

        Comparator<T> sortBySize();

        Comparator<T> sortByTime();
    }

    private final Analytics analytics;
    @Nullable
    private ComparatorProvider<T> provider;
    @Nullable
    private Menu menu;
    // Kept here, so a menu that is created again shows the current sort.
    private int checkedId = R.id.sort_by_time;
    /**
     * False means ascending, so a new presenter starts as time, ascending.
     */
    private boolean descending;

    /**
     * Package-private, so only code in this package, such as HelperModule, can construct it.
     */
    SortMenuPresenter(Analytics analytics) {
        this.analytics = analytics;
    }

    public void setProvider(@NonNull ComparatorProvider<T> provider) {
        this.provider = provider;
    }

    public void inflate(Context context, MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.sort, menu);
        this.menu = menu;
        updateMenu();
    }

    /**
     * Returns null when the item is not one of the sort items.
     */
    @Nullable
    public Comparator<T> handleMenuItemClick(MenuItem item) {
        final int id = item.getItemId();
        // The descending item toggles the direction and keeps the current field; a field item
        // keeps the current direction.
        if (id == R.id.sort_descending) {
            descending = !descending;
        } else if (id == R.id.sort_by_name || id == R.id.sort_by_size || id == R.id.sort_by_time) {
            checkedId = id;
        } else {
            // An unrelated item leaves the state, the menu and analytics untouched.
            return null;
        }
        updateMenu();
        // Logs the full resulting setting. For example, size with descending true is logged as
        // "size_desc" under "sort".
        analytics.logSettingChanged("sort", (checkedId == R.id.sort_by_name ? "name" : checkedId == R.id.sort_by_size ? "size" : "time")
                + (descending ? "_desc" : "_asc"));
        final Comparator<T> comparator = sortBy(checkedId);
        // setChecked recognises this wrapped form later by comparing against
        // Collections.reverseOrder of each ascending comparator.
        return descending ? Collections.reverseOrder(comparator) : comparator;
    }

    /**
     * Checks the items that match a comparator from the provider, or its reverse order, applied
     * by the screen itself.
     */
    public void setChecked(Comparator<T> comparator) {
        // Tries name, then size, then time, and the first match wins. Matching only works if the
        // provider's comparators stay equal across calls, for example by returning the same
        // instance each time. With no match, the state and the menu stay as they were.
        for (int id : new int[]{R.id.sort_by_name, R.id.sort_by_size, R.id.sort_by_time}) {
            final Comparator<T> ascending = sortBy(id);
            if (ascending.equals(comparator) || Collections.reverseOrder(ascending).equals(comparator)) {
                checkedId = id;
                // A comparator equal to the ascending one means ascending; otherwise it was the
                // reversed one that matched.
                descending = !ascending.equals(comparator);
                updateMenu();
                return;
            }
        }
    }

    public void destroy() {
        menu = null;
        provider = null;
    }

    /**
     * Any id other than name or size falls back to time.
     */
    private Comparator<T> sortBy(int id) {
        if (id == R.id.sort_by_name) {
            return provider.sortByName();
        } else if (id == R.id.sort_by_size) {
            return provider.sortBySize();
        }
        return provider.sortByTime();
    }

    private void updateMenu() {
        // Before inflate or after destroy, the state lives only in the fields; it appears on the
        // next menu that is attached.
        if (menu != null) {
            menu.findItem(checkedId).setChecked(true);
            menu.findItem(R.id.sort_descending).setChecked(descending);
        }
    }
}
