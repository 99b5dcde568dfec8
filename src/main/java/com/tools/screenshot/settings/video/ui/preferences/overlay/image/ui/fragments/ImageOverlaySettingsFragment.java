/*
 * Shows a preview of the overlay image above the image path and size preferences, and redraws the
 * preview whenever a stored setting changes. onCreate injects both this fragment and the presenter
 * from one component, then sends path clicks and size changes to the presenter. A click makes the
 * presenter start a picker with request code 1. The result arrives in onActivityResult, which gets
 * the path from the presenter and stores it. That write fires onSharedPreferenceChanged, which
 * applies the image settings to the preview again.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.SettingsComponent;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import javax.inject.Inject;

/**
 * Image overlay settings: the picked image and its size, under a preview of both.
 */
public class ImageOverlaySettingsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject ImageSettings imageSettings;

    /**
     * The presenter holds this fragment only through a weak reference, so creating it in a field
     * initializer does not keep the fragment alive.
     */
    private final ImageOverlaySettingsFragmentPresenter presenter = new ImageOverlaySettingsFragmentPresenter(this);
    private ImageView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SettingsComponent component = DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build();
        component.inject(this);
        component.inject(presenter);
        addPreferencesFromResource(R.xml.settings_image_overlay);
        findPreference(ImageSettings.KEY_IMAGE_PATH).setOnPreferenceClickListener(presenter);
        findPreference(ImageSettings.KEY_IMAGE_SIZE).setOnPreferenceChangeListener(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_image_overlay_settings, container, false);
        preview = (ImageView) layout.findViewById(R.id.preview);
        // The preference list sits below the preview and takes all remaining height, using zero
        // height with a weight of 1.
        layout.addView(super.onCreateView(inflater, layout, savedInstanceState),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F));
        // onCreate runs before onCreateView, so imageSettings is already injected here.
        imageSettings.apply(preview, true);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening only between onResume and onPause keeps updates away while the fragment is
        // hidden. By this point onCreateView has already set preview.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        imageSettings.apply(preview, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final String path = presenter.getImagePath(data);
            if (path != null) {
                // Storing the path fires onSharedPreferenceChanged, which redraws the preview. A
                // null path leaves the old image in place.
                getPreferenceScreen().getSharedPreferences().edit().putString(ImageSettings.KEY_IMAGE_PATH, path).apply();
            }
        }
    }
}
