/*
 * Actions the options presenter asks of its screen: open a folder picker at a given location, and
 * enable audio recording once the permission is held.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.support.annotation.NonNull;

import com.tools.screenshot.settings.video.ui.SettingsView;

import java.io.File;

interface VideoOptionsView extends SettingsView {
    void chooseDirectory(@NonNull File saveLocation);

    void enableRecordAudioWithPermissionCheck();
}
