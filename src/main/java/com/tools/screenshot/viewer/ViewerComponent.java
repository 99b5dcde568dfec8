/*
 * Declares the viewer's Dagger component: the thirteen listed modules supply its bindings, and
 * @Singleton lets scoped bindings be built once per component instance. Callers get an
 * implementation through DaggerViewerComponent.builder(), then pass fragments or presenters to the
 * inject methods to fill their injected members.
 */
package com.tools.screenshot.viewer;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.clipboard.ClipboardModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.viewer.fragments.ImagesFragment;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
            ApplicationModule.class,
            DomainModelModule.class,
            HelperModule.class,
            AnalyticsModule.class,
            SetupModule.class,
            ScreenshotManagerModule.class,
            TriggersModule.class,
            BillingModule.class,
            NotificationModule.class, SettingsModule.class, ClipboardModule.class, EditingModule.class,
            NavigationModule.class
}
)
public interface ViewerComponent {
    // Each overload selects its members injector by parameter type, so an argument typed as a
    // superclass would not match these methods.
    void inject(ImagesFragment imagesFragment);
    void inject(ImagesFragmentPresenter imagesFragmentPresenter);
    void inject(VideosFragmentPresenter videosFragmentPresenter);

}
