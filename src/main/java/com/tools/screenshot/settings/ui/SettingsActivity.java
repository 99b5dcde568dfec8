/*
 * Hosts the settings screens as icon tabs in a ViewPager with a TabLayout, backed by a
 * TabsPresenter whose tab map decides the pages. onCreate injects the presenters and binds the
 * views. onPostCreate, which runs after both, adds the video tab when recording is enabled, builds
 * the adapter, links the tab strip and sets each tab's icon. The activity also serves as the
 * camera permission provider for the video fragment, delegating requests and results to
 * CameraPermissionHelper.
 */
package com.tools.screenshot.settings.ui;

import ab.utils.ActivityUtils;

import android.Manifest;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.SettingsComponent;
import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.ui.common.Function;
import com.tools.screenshot.utils.SizeUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SettingsActivity extends BackNavigableActivity implements VideoSettingsFragment.CameraPermissionProvider
{
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;

    private final SettingsPresenter presenter = new SettingsPresenter();

    //region fragments-permissions
    @Override
    public void setTitle(CharSequence title)
    {
        // Both setTitle overrides ignore their argument and always show the settings string, so
        // neither fragments nor the setTitle(null) call below can replace it.
        super.setTitle(getString(R.string.settings));
    }

    @Override
    public void setTitle(int titleId)
    {
        super.setTitle(R.string.settings);
    }

    @Override
    public void whenCameraPermissionGranted(Function function)
    {
        CameraPermissionHelper.requestCameraPermission(this, function);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.handleRequestResult(requestCode, grantResults);
    }
    //endregion

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SettingsComponent component = DaggerSettingsComponent.builder().
                applicationModule(new ApplicationModule(this)).
                build();
        // The tabs presenter is injected here so recordEnabled is set by the time onPostCreate
        // reads it.
        component.inject(presenter.tabsPresenter);
        component.inject(presenter);

        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        setTitle(null);

        final TabsPresenter tabsPresenter = presenter.tabsPresenter;
        // The video tab goes under key 2, after the two tabs the constructor adds, so the keys
        // stay 0, 1, 2 and match pager positions.
        if (tabsPresenter.recordEnabled)
        {
            final TabsPresenter.FragmentProvider fragmentProvider = new TabsPresenter.FragmentProvider()
            {
                @Override
                public final Fragment createFragment()
                {
                    return new VideoSettingsFragment();
                }
            };
            tabsPresenter.tabs.put(TabsPresenter.TAB_VIDEO, new TabsPresenter.TabItem(fragmentProvider, R.drawable.ic_videocam_white_24dp));
        }

        final TabsPresenter.TabsAdapter adapter = tabsPresenter.new TabsAdapter(getFragmentManager());

        tabsPresenter.viewPager = viewPager;
        tabsPresenter.viewPager.setAdapter(adapter);

        tabsPresenter.tabLayout = tabLayout;
        tabsPresenter.tabLayout.setSelectedTabIndicatorHeight(Math.round(SizeUtils.convertDpToPixel(3.0F, this)));
        // setupWithViewPager creates one tab per adapter page, so the loop below can only set
        // icons after this call.
        tabsPresenter.tabLayout.setupWithViewPager(tabsPresenter.viewPager);

        final int count = tabsPresenter.tabLayout.getTabCount();
        for (int i = 0; i < count; i++)
        {
            final TabLayout.Tab tab = tabsPresenter.tabLayout.getTabAt(i);
            if (tab != null)
            {
                // The tab index i is used directly as the map key, which relies on keys matching
                // positions.
                tab.setIcon(tabsPresenter.tabs.get(i).iconRes);
            }
        }
    }

    //region permissions
    @NeedsPermission(Manifest.permission.CAMERA)
    final void runWithCameraPermission(Function function)
    {
        // The function runs only while the activity is active, so a grant arriving after it has
        // finished does nothing.
        if (ActivityUtils.isActive(this))
        {
            function.doIt();
        }
    }
    //endregion
}
