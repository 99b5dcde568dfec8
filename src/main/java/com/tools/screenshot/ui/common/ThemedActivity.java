/*
 * Sets the theme and locale chosen in the default shared preferences on every activity that
 * extends it. attachBaseContext runs before onCreate. It wraps the base context so every resource
 * lookup uses the chosen language, and onCreate then sets the theme before the superclass builds
 * the window.
 */
package com.tools.screenshot.ui.common;

import ab.utils.ui.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

import java.util.Locale;

/**
 * Applies the theme and the language the user picked in the settings.
 */
public abstract class ThemedActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, which builds the window decor from it.
        setTheme(ThemeSetting.getThemeRes(PreferenceManager.getDefaultSharedPreferences(this)));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Read from the incoming base context, since the activity's own context is not attached
        // yet.
        String locale = LanguageSetting.getLocale(base, PreferenceManager.getDefaultSharedPreferences(base));
        // new Locale with one argument takes the stored string as the language only, with no
        // country or variant.
        super.attachBaseContext(LanguageContextWrapper.wrap(base, new Locale(locale)));
    }
}
