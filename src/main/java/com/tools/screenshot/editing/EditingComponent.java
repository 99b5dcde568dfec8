/*
 * Declares the editing object graph: a singleton-scoped component over twelve modules that fills
 * the four editing presenters and exposes Analytics.
 */
package com.tools.screenshot.editing;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        EditingModule.class,
        HelperModule.class,
        AnalyticsModule.class,
        DomainModelModule.class,
        ScreenshotManagerModule.class,
        SetupModule.class,
        TriggersModule.class,
        BillingModule.class,
        SettingsModule.class,
        PickerModule.class,
        NavigationModule.class
})
public interface EditingComponent {
    // Each inject method fills the members of a presenter that already exists; none of them
    // constructs a presenter.
    void inject(MergedImagesPreviewActivityPresenter mergedImagesPreviewActivityPresenter);

    void inject(TrimVideoActivityPresenter trimVideoActivityPresenter);

    void inject(MergeVideosActivityPresenter mergeVideosActivityPresenter);

    void inject(MergeImagesActivityPresenter mergeImagesActivityPresenter);

    // A provision method that gives Analytics to callers that are not injected.
    Analytics analytics();
}
