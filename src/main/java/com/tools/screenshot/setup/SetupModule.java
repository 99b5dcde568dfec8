/*
 * Dagger module that turns the stored setup result into the ROOT_STATUS and RECORD_STATUS flags
 * and builds the recording Configuration. The root flag lives in a singleton BoolPreference, while
 * the two booleans are unscoped, so each injection reads the flag again. ConfigurationChecker is a
 * singleton shared by every Configuration request. Each request runs the probe only while checking
 * is still needed, then copies the stored choices into a fresh Configuration.
 */
package com.tools.screenshot.setup;

import ab.utils.VersionUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.setup.ui.activities.LastCheckedPreference;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * What the setup check found out about the device, and the recording configuration.
 */
@dagger.Module
public class SetupModule {

    /**
     * True once the setup check has captured the screen on this device (root, or MediaProjection
     * on Lollipop and above).
     */
    @Provides
    @Singleton
    static BoolPreference provideRootStatusPreference(SharedPreferences sharedPreferences) {
        // Reads false until the setup check writes true under this key.
        return new BoolPreference(sharedPreferences, "root_status_preference", false);
    }

    @Provides
    @Named("ROOT_STATUS")
    static boolean provideIsRooted(BoolPreference rootStatusPreference) {
        // Unscoped, so a value injected earlier keeps what the flag held at that moment.
        return rootStatusPreference.get();
    }

    /**
     * The recorders need MediaProjection, so recording takes Lollipop on top of a working capture.
     */
    @Provides
    @Named("RECORD_STATUS")
    static boolean provideCanRecord(@Named("ROOT_STATUS") boolean isRooted) {
        // A rooted device below Lollipop gives false. A device whose flag is false gives false
        // whatever its version.
        return isRooted && VersionUtils.isLollipopOrAbove();
    }

    @Provides
    @Singleton
    static LastCheckedPreference provideLastCheckedPreference(SharedPreferences sharedPreferences) {
        return new LastCheckedPreference(sharedPreferences);
    }

    @Provides
    @Singleton
    static ConfigurationChecker provideConfigurationChecker(Context context, SharedPreferences sharedPreferences, FileGenerator fileGenerator, VideoSettings videoSettings) {
        return new ConfigurationChecker(context, sharedPreferences, fileGenerator, videoSettings);
    }

    /**
     * Runs the encoder probe while it has found nothing yet, then takes the stored encoders and
     * sources (or their defaults) into a new Configuration.
     */
    @Provides
    static Configuration provideConfiguration(ConfigurationChecker checker) {
        if (checker.needsChecking()) {
            checker.check();
        }
        // Built after the check, so the preferences read below see anything the check stored.
        final Configuration configuration = new Configuration(checker.context, checker.fileGenerator, checker.videoSettings);
        configuration.audioSource = checker.audioSourcePreference.get();
        configuration.outputFormat = checker.outputFormatPreference.get();
        configuration.videoEncoder = checker.videoEncoderPreference.get();
        configuration.audioEncoder = checker.audioEncoderPreference.get();
        return configuration;
    }
}
