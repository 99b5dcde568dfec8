/*
 * Shows StopSettingsFragment in the shared app-bar layout under the stop_recording title. The
 * fragment is added only on a fresh start, because a recreated activity gets its restored fragment
 * back.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;

/**
 * Hosts the stop conditions screen.
 */
public class StopSettingsActivity extends BackNavigableActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);
        setTitle(R.string.stop_recording);

        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, new StopSettingsFragment())
                    .commit();
        }
    }
}
