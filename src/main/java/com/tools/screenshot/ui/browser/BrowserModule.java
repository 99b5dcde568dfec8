/*
 * Supplies a single StringPreference backed by the app's SharedPreferences under the key pref_url,
 * into which the presenter writes loaded URLs.
 */
package com.tools.screenshot.ui.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
final class BrowserModule {
    @Provides @Singleton @Named("pref_url") static StringPreference prefUrl(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "pref_url", "http://");
    }
}
