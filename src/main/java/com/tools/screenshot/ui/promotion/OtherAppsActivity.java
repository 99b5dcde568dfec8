/*
 * Builds a list of three other apps and opens one when it is tapped. onCreate injects the activity
 * and its presenter from one Dagger component, sets the layout, binds the views, then fills a
 * FastItemAdapter in PACKAGES order. Because of that order, a tapped position indexes PACKAGES
 * directly. An app with no launch intent gets its label wrapped in install_app, and the presenter
 * repeats that check when the row is tapped.
 */
package com.tools.screenshot.ui.promotion;

import ab.intents.CommonIntentsFactory;
import ab.utils.ui.recyclerview.SingleLineIconLabelItem;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.UIComponent;
import com.tools.screenshot.ui.common.BackNavigableActivity;

import javax.inject.Inject;

/**
 * Lists the maker's other apps that this app refers to: the photo editor the image slider offers,
 * the system settings app the video settings send to, and App Locker (PromotionUtils).
 */
public class OtherAppsActivity extends BackNavigableActivity {
    /**
     * PACKAGES and LABELS are parallel: entry i of each describes one row, so both arrays must
     * keep the same length and order.
     */
    private static final String[] PACKAGES = {"ab.ephoto", "ab.system.settings", "com.example.security"};
    private static final int[] LABELS = {R.string.digimage, R.string.system_settings, R.string.app_locker};

    /**
     * Created with the activity rather than by Dagger, so onCreate injects it by hand before any
     * tap can reach it.
     */
    private final OtherAppsActivityPresenter presenter = new OtherAppsActivityPresenter();
    @Inject CommonIntentsFactory intentsFactory;
    @Inject Analytics analytics;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIComponent component = DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Injection must come before the loop below, which reads intentsFactory.
        component.inject(this);
        component.inject(presenter);

        setContentView(R.layout.activity_other_apps);
        // Binding must follow setContentView, because it looks up recycler_view in the inflated
        // layout.
        ButterKnife.bind(this);

        final FastItemAdapter<SingleLineIconLabelItem> adapter = new FastItemAdapter<>();
        for (int i = 0; i < PACKAGES.length; i++) {
            // An app that is not installed yet is offered for installing.
            CharSequence label = getString(LABELS[i]);
            if (intentsFactory.openAppOnDevice(PACKAGES[i]) == null) {
                // The original label becomes the format argument of install_app, so the row reads
                // as an offer to install that app.
                label = getString(R.string.install_app, label);
            }
            // Every row uses the platform's default app icon.
            adapter.add(new SingleLineIconLabelItem(android.R.drawable.sym_def_app_icon, label));
        }
        adapter.withOnClickListener(new FastAdapter.OnClickListener<SingleLineIconLabelItem>() {
            @Override
            public boolean onClick(View v, IAdapter<SingleLineIconLabelItem> adapter, SingleLineIconLabelItem item, int position) {
                // The position equals the index into PACKAGES because rows were added in that
                // order and are never removed or reordered.
                presenter.open(OtherAppsActivity.this, PACKAGES[position]);
                // Returning true marks the click as handled.
                return true;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        analytics.logContentView("screen", "other_apps");
    }
}
