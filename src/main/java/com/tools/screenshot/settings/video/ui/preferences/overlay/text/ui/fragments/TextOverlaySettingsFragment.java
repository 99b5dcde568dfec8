/*
 * Preference screen whose view stacks a preview TextView above the preference list. onCreate fills
 * this fragment's TextSettings and the presenter's fields from one SettingsComponent, then loads
 * the XML. onCreateView draws the preview once. While the screen is resumed, the presenter listens
 * for stored changes and calls showPreview again, which hands the preview view to
 * TextSettings.apply.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.SettingsComponent;
import com.tools.screenshot.ui.settings.recorder.TextSettings;

import javax.inject.Inject;

/**
 * Text overlay settings under a preview of the text as it will be recorded.
 */
public class TextOverlaySettingsFragment extends PreferenceFragment {
    @Inject TextSettings textSettings;

    /**
     * Created during field initialisation with this fragment, before any injection. Its fields are
     * only filled in onCreate.
     */
    private final TextOverlaySettingsPresenter presenter = new TextOverlaySettingsPresenter(this);
    private TextView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SettingsComponent component = DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build();
        component.inject(this);
        component.inject(presenter);
        addPreferencesFromResource(R.xml.settings_text_overlay);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_text_overlay_settings, container, false);
        preview = (TextView) layout.findViewById(R.id.preview);
        // The list gets height 0 with weight 1, so it takes whatever space the preview leaves
        // below it.
        layout.addView(super.onCreateView(inflater, layout, savedInstanceState),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F));
        // textSettings is already set here because onCreate runs before onCreateView.
        showPreview();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        // Pairs with start in onResume, so stored changes are handled only while the screen is in
        // front.
        presenter.stop();
        super.onPause();
    }

    final void showPreview() {
        textSettings.apply(preview);
    }
}
