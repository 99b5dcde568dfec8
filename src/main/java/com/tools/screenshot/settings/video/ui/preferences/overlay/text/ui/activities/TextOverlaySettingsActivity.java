/*
 * Screen that shows TextOverlaySettingsFragment inside the shared app-bar layout, under the
 * text_overlay title.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.activities;

import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;

/**
 * Hosts the text overlay settings.
 */
public class TextOverlaySettingsActivity extends BackNavigableActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);
        setTitle(R.string.text_overlay);

        // On recreation the fragment manager restores the fragment it already holds. Adding one
        // only on a fresh start keeps a single copy in R.id.fragment.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, new TextOverlaySettingsFragment())
                    .commit();
        }
    }
}
