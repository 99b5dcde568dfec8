/*
 * Keeps the ordered settings tabs, each a fragment factory plus an icon, and serves them to a
 * ViewPager through TabsAdapter. The constructor adds the application and screenshot tabs under
 * keys 0 and 1. SettingsActivity may add the video tab under key 2, and it assigns the view pager
 * and tab layout fields. The injected fields tell whether recording is enabled.
 */
package com.tools.screenshot.settings.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class TabsPresenter
{
    private static final int TAB_APPLICATION = 0;
    private static final int TAB_SCREENSHOT = 1;
    static final int TAB_VIDEO = 2;

    @Inject @Named("RECORD_STATUS") boolean recordEnabled;
    @Inject Analytics analytics;

    /**
     * Keys double as pager positions, so they must run from 0 to size-1 with no gaps;
     * LinkedHashMap keeps them in insertion order.
     */
    final Map<Integer, TabItem> tabs = new LinkedHashMap<>();

    public TabsPresenter()
    {
        {
            final FragmentProvider fragmentProvider = new FragmentProvider()
            {
                @Override
                public final Fragment createFragment()
                {
                    return new AppSettingsFragment();
                }
            };
            tabs.put(TAB_APPLICATION, new TabItem(fragmentProvider, R.drawable.ic_settings_white_24dp));
        }
        {
            final FragmentProvider fragmentProvider = new FragmentProvider()
            {
                @Override
                public final Fragment createFragment()
                {
                    return new ScreenshotSettingsFragment();
                }
            };
            tabs.put(TAB_SCREENSHOT, new TabItem(fragmentProvider, R.drawable.ic_camera_white_24dp));
        }
    }

    ViewPager viewPager;
    TabLayout tabLayout;

    //region tabs


    final class TabsAdapter extends FragmentStatePagerAdapter
    {

        TabsAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public final int getCount()
        {
            return tabs.size();
        }

        @Override
        public final Fragment getItem(int position)
        {
            // Builds a new fragment on each call; FragmentStatePagerAdapter asks for one when a
            // page has no existing fragment to reuse.
            return tabs.get(position).fragmentProvider.createFragment();
        }


    }

    static final class TabItem
    {
        @DrawableRes int iconRes;
        FragmentProvider fragmentProvider;

        TabItem(FragmentProvider fragmentProvider, @DrawableRes int iconRes)
        {
            this.fragmentProvider = fragmentProvider;
            this.iconRes = iconRes;
        }
    }

    /**
     * Defers fragment creation to the adapter, so a tab's fragment is built only when its page is
     * needed.
     */
    interface FragmentProvider
    {
        Fragment createFragment();
    }
    //endregion
}
