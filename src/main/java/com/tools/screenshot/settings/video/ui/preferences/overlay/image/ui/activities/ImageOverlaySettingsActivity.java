/*
 * Puts the image overlay settings fragment into an app-bar layout and sets the screen title.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.activities;

import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;

/**
 * Hosts the image overlay settings.
 */
public class ImageOverlaySettingsActivity extends BackNavigableActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);
        setTitle(R.string.image_overlay);

        // Runs only on first creation. After recreation the fragment manager has already restored
        // the fragment, and replacing it would rebuild it for nothing.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, new ImageOverlaySettingsFragment())
                    .commit();
        }
    }
}
