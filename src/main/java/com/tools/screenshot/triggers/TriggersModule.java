/*
 * Declares how each trigger setting object is built: every provider method wraps the same
 * SharedPreferences in a new object of its own preference class. Under @Singleton, a component
 * with that scope builds each one at most once and hands the same object to every consumer. A
 * change written through one injection point is therefore visible through the others. The methods
 * are static, so their factories call them without a module instance.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The trigger settings of the triggers screen, one instance per component.
 */
@dagger.Module
public class TriggersModule {

    /**
     * Each provider returns a newly constructed object and never null, so the factories' null
     * checks always pass for this module.
     */
    @Provides
    @Singleton
    static ButtonsComboPreference provideButtonsComboPreference(SharedPreferences sharedPreferences) {
        return new ButtonsComboPreference(sharedPreferences);
    }

    @Provides
    @Singleton
    static HideNotificationIconPreference provideHideNotificationIconPreference(SharedPreferences sharedPreferences) {
        return new HideNotificationIconPreference(sharedPreferences);
    }

    @Provides
    @Singleton
    static NotificationPreference provideNotificationPreference(SharedPreferences sharedPreferences) {
        return new NotificationPreference(sharedPreferences);
    }

    @Provides
    @Singleton
    static OnOverlayClickPreference provideOnOverlayClickPreference(SharedPreferences sharedPreferences) {
        return new OnOverlayClickPreference(sharedPreferences);
    }

    @Provides
    @Singleton
    static OnShakePreference provideOnShakePreference(SharedPreferences sharedPreferences) {
        return new OnShakePreference(sharedPreferences);
    }

    /**
     * Opacity, size and visibility of the overlay button are separate bindings, so a consumer
     * injects only the setting it reads.
     */
    @Provides
    @Singleton
    static OverlayButtonOpacityPreference provideOverlayButtonOpacityPreference(SharedPreferences sharedPreferences) {
        return new OverlayButtonOpacityPreference(sharedPreferences);
    }

    @Provides
    @Singleton
    static OverlayButtonPreference provideOverlayButtonPreference(SharedPreferences sharedPreferences) {
        return new OverlayButtonPreference(sharedPreferences);
    }

    @Provides
    @Singleton
    static OverlayButtonSizePreference provideOverlayButtonSizePreference(SharedPreferences sharedPreferences) {
        return new OverlayButtonSizePreference(sharedPreferences);
    }

    /**
     * Shake force and shake on/off are two bindings over the same store, each with its own class.
     */
    @Provides
    @Singleton
    static ShakeForcePreference provideShakeForcePreference(SharedPreferences sharedPreferences) {
        return new ShakeForcePreference(sharedPreferences);
    }

    @Provides
    @Singleton
    static ShakePreference provideShakePreference(SharedPreferences sharedPreferences) {
        return new ShakePreference(sharedPreferences);
    }
}
