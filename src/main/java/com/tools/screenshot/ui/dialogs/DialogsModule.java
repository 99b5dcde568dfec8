/*
 * Supplies the rate-dialog presenter and the builders for the rate and share dialogs. The
 * presenter is a singleton, so every screen that asks whether to show the rate prompt sees the
 * same stored state. Both builders are made again on each request, so a caller can add its own
 * settings to one without affecting another. The rate builder reuses the shared presenter and logs
 * the rate and feedback choices to analytics.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.dialogs.ShareDialog;
import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;

import android.content.Context;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.utils.GoogleApiUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The rate and share dialogs of the app. Callers add the icon and, for the share dialog, the
 * listener.
 */
@Module
public class DialogsModule {

    /**
     * One presenter keeps the rate dialog's show date for all the screens that may show it.
     */
    @Provides
    @Singleton
    static RateViewPresenter provideRateViewPresenter(ISharedPreferences preferences) {
        // The preferences passed here are where the presenter keeps its state.
        return new RateViewPresenter(preferences);
    }

    /**
     * Feedback goes to the support address; rating and feedback are logged.
     */
    @Provides
    static RateDialogBuilder provideBuilderRateDialog(RateViewPresenter presenter,
                                                      CommonIntentsFactory intentsFactory,
                                                      final Analytics analytics) {
        // The listener only logs events; the builder itself handles the rating and feedback
        // actions.
        return new RateDialogBuilder(presenter, intentsFactory)
                .withEmailId("support@mail.example")
                .withListener(new RateDialogBuilder.Listener() {
                    @Override
                    public void onRate() {
                        analytics.logEvent("rate_app");
                    }

                    @Override
                    public void onSendFeedback() {
                        analytics.logEvent("send_feedback");
                    }
                });
    }

    /**
     * Shares the app's share text. The invite button shows only where Google Play services is
     * available; its listener sends the invite.
     */
    @Provides
    static ShareDialog.Builder provideBuilderShareDialog(Context context,
                                                         CommonIntentsFactory intentsFactory,
                                                         @Named(ApplicationModule.SHARE) String shareMessage) {
        // The invite flag follows whether Google Play services is available on this device at the
        // time the builder is made.
        return new ShareDialog.Builder(intentsFactory)
                .withMessageToShare(shareMessage)
                .withInvite(GoogleApiUtils.isAvailable(context));
    }
}
