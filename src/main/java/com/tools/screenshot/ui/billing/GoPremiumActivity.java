/*
 * Injects analytics through a fresh UI component, inflates the layout, binds views and fills a
 * two-page pager. Tapping buy opens BillingActivity, which handles the purchase itself.
 */
package com.tools.screenshot.ui.billing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.common.BackNavigableActivity;

import javax.inject.Inject;

/**
 * Shows what premium brings, one slide per benefit, and leads to the purchase screen.
 */
public class GoPremiumActivity extends BackNavigableActivity {
    @Inject Analytics analytics;
    @BindView(R.id.view_pager) ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before the analytics call at the end of onCreate, or that field
        // is still null there.
        DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_go_premium);
        // Must follow setContentView, since the bound views are required and are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 shows RemoveWatermarksFragment and every other position shows
                // RemoveAdvertisementsFragment; with a count of 2, that is only page 1.
                return position == 0 ? new RemoveWatermarksFragment() : new RemoveAdvertisementsFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        analytics.logContentView("screen", "go_premium");
    }

    @OnClick(R.id.buy)
    void buy() {
        startActivity(new Intent(this, BillingActivity.class));
    }
}
