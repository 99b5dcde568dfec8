/*
 * Declares the contract for the recorder component: five inject methods that fill the fields of a
 * service, an activity and three overlay widgets, plus one accessor for the shared
 * MiscNotificationFactory. DaggerRecorderComponent implements it, with one override per method.
 */
package com.tools.screenshot.recorder;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The Singleton scope matches the DoubleCheck-cached bindings in DaggerRecorderComponent.
 * RecorderModule is listed as the module that supplies the recorder binding.
 */
@Singleton
@Component(modules = {ApplicationModule.class, SetupModule.class, RecorderModule.class, SettingsModule.class, CameraModule.class, NotificationModule.class, DomainModelModule.class
    , AnalyticsModule.class, NavigationModule.class, BillingModule.class, CommandsModule.class, SettingsModule.class })
public interface RecorderComponent {

  // Each inject call fills the target from this component's providers. Targets that must share
  // settings objects have to be injected by the same component instance.
  void inject(TelecineService telecineService);

  void inject(PauseableRecoderErrorHandlerActivity pauseableRecoderErrorHandlerActivity);

  void inject(CameraViewOverlay cameraOverlay);

  void inject(ImageOverlay imageOverlay);

  void inject(TextOverlay textOverlay);

  // Gives callers the notification factory without an inject target; the generated component
  // returns its cached instance.
  MiscNotificationFactory miscNotificationFactory();
}
