/*
 * Lets a subclass look up preferences by string resource id through its view without holding the
 * view strongly. Every lookup goes through the weak reference.
 */
package com.tools.screenshot.settings.video.ui.presenters;

import android.preference.Preference;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.tools.screenshot.settings.video.ui.SettingsView;

import java.lang.ref.WeakReference;

/**
 * Base of the settings presenters. The view is held weakly so the presenter does not keep the
 * screen alive.
 */
public abstract class AbstractSettingsPresenter<T extends SettingsView> {
    private final WeakReference<SettingsView> settingsViewRef;

    protected AbstractSettingsPresenter(SettingsView view) {
        settingsViewRef = new WeakReference<>(view);
    }

    /**
     * Null once the view has gone.
     */
    @Nullable
    protected final Preference findPreference(@StringRes int keyId) {
        // The reference is read once into a local, so the null check and the lookup see the same
        // view.
        final SettingsView view = settingsViewRef.get();
        return view != null ? view.findPreference(keyId) : null;
    }
}
