/*
 * Shows the screenshot settings and routes folder picking through
 * CustomFragmentFilePickerActivity. onCreate must inject the presenter, then inflate the XML, then
 * call setupPreferences, because the presenter looks the preferences up by key.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;

import java.io.File;

/**
 * Screenshot tab: image format, save folder, delay and what happens after a capture.
 */
public class ScreenshotSettingsFragment extends PreferenceFragment
{
    /**
     * Built with this fragment when the fragment is constructed, but its fields stay empty until
     * injection in onCreate.
     */
    private final ScreenshotSettingsPresenter presenter = new ScreenshotSettingsPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DaggerSettingsComponent.builder().
                applicationModule(new ApplicationModule(getActivity())).
                build().
                inject(presenter);
        addPreferencesFromResource(R.xml.settings_screenshot);
        presenter.setupPreferences(this);
    }

    final void chooseDirectory(@NonNull File saveLocation)
    {
        final Intent intent = new Intent(getActivity(), CustomFragmentFilePickerActivity.class);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra(CustomFragmentFilePickerActivity.EXTRA_ALLOW_CREATE_DIR, true);
        intent.putExtra(CustomFragmentFilePickerActivity.EXTRA_MODE, CustomFragmentFilePickerActivity.MODE_DIR);
        // Starts at the parent so the current folder shows as a row; a location without a parent
        // gives a null extra, and the picker then opens external storage.
        intent.putExtra(CustomFragmentFilePickerActivity.EXTRA_START_PATH, saveLocation.getParent());

        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            // The picker always sets a file Uri when it returns RESULT_OK, so getData() is present
            // here.
            presenter.onDirectoryChosen(new File(data.getData().getPath()));
        }
    }
}
