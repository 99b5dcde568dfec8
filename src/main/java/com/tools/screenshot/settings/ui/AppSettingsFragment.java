/*
 * A preference screen for app-wide settings that routes change events to a presenter and exposes
 * restartApp to it through AppRestarter. onCreate injects the presenter's dependencies, inflates
 * settings_app and attaches the presenter as listener to five named preferences. It then keeps or
 * removes the overlay trigger option depending on the presenter's flag.
 */
package com.tools.screenshot.settings.ui;

import ab.utils.ActivityUtils;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

public class AppSettingsFragment extends PreferenceFragment implements AppRestarter
{
    private final AppSettingsFragmentPresenter presenter = new AppSettingsFragmentPresenter(this);

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must run before the showOverlayTrigger check below, which reads a field the
        // component fills.
        DaggerSettingsComponent.builder().
                applicationModule(new ApplicationModule(getActivity())).
                build().
                inject(presenter);

        // Inflating must come first, since findPreference returns null for keys not yet added.
        addPreferencesFromResource(R.xml.settings_app);

        findPreference(LanguageSetting.KEY).setOnPreferenceChangeListener(presenter);
        findPreference(ThemeSetting.KEY).setOnPreferenceChangeListener(presenter);
        findPreference("stop_service_on_phone_lock").setOnPreferenceChangeListener(presenter);
        findPreference("auto_start_service").setOnPreferenceChangeListener(presenter);
        findPreference("app_notification_priority").setOnPreferenceChangeListener(presenter);

        Preference overlayTriggerPreference = findPreference("toogle_overlay_trigger_pref");
        if (presenter.showOverlayTrigger)
        {
            overlayTriggerPreference.setOnPreferenceChangeListener(presenter);
        } else
        {
            ((PreferenceCategory) findPreference(getString(R.string.pref_cat_notification)))
                    .removePreference(overlayTriggerPreference);
        }
    }

    @Override
    public void restartApp()
    {
        Activity activity = getActivity();
        // An inactive activity is left untouched, so a late call has no effect.
        if (ActivityUtils.isActive(activity))
        {
            // provide feedback to caller app
            activity.setResult(Activity.RESULT_OK);

            activity.finish();
        }
    }
}
