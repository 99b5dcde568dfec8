// Stand-in for support-v13's FragmentStatePagerAdapter (com.android.support:support-v13), which no
// registry here serves: only the members this app calls.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages framework fragments. A page that leaves the pager is removed from the FragmentManager and
 * only its saved state is kept; the fragment built again for that position gets the state back.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private static final String KEY_STATES = "states";
    private static final String KEY_FRAGMENT_PREFIX = "f";

    private final FragmentManager fragmentManager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < fragments.size() && fragments.get(position) != null) {
            return fragments.get(position);
        }

        Fragment fragment = getItem(position);
        if (position < savedStates.size() && savedStates.get(position) != null) {
            fragment.setInitialSavedState(savedStates.get(position));
        }
        fragment.setMenuVisibility(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) fragment.setUserVisibleHint(false);

        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);

        transaction().add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        savedStates.set(position,
                fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        if (position < fragments.size()) {
            fragments.set(position, null);
        }
        if (fragment == primaryItem) {
            primaryItem = null;
        }

        transaction().remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primaryItem) {
            return;
        }
        if (primaryItem != null) {
            primaryItem.setMenuVisibility(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) primaryItem.setUserVisibleHint(false);
        }
        if (fragment != null) {
            fragment.setMenuVisibility(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) fragment.setUserVisibleHint(true);
        }
        primaryItem = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Always returns a Bundle, empty when no page was saved or added; the support library
        // returns null in that case.
        Bundle state = new Bundle();
        if (!savedStates.isEmpty()) {
            state.putParcelableArray(KEY_STATES,
                    savedStates.toArray(new Fragment.SavedState[savedStates.size()]));
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                fragmentManager.putFragment(state, KEY_FRAGMENT_PREFIX + i, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (!(state instanceof Bundle)) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);

        savedStates.clear();
        fragments.clear();

        Parcelable[] states = bundle.getParcelableArray(KEY_STATES);
        if (states != null) {
            for (Parcelable saved : states) {
                savedStates.add((Fragment.SavedState) saved);
            }
        }
        for (String key : bundle.keySet()) {
            if (!key.startsWith(KEY_FRAGMENT_PREFIX)) {
                continue;
            }
            int position = Integer.parseInt(key.substring(KEY_FRAGMENT_PREFIX.length()));
            Fragment fragment = fragmentManager.getFragment(bundle, key);
            // A key with no matching fragment is skipped silently, where the support library logs
            // a warning first.
            if (fragment == null) {
                continue;
            }
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragment.setMenuVisibility(false);
            fragments.set(position, fragment);
        }
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }
}
