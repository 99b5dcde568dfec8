/*
 * Builds a context whose resources resolve against a given locale, used as an activity's base
 * context. Only the static wrap makes instances; the private constructor just wraps whichever
 * context wrap chose.
 */
package com.tools.screenshot.ui.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * A context whose resources use the chosen locale instead of the system one.
 */
public class LanguageContextWrapper extends ContextWrapper {

    private LanguageContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context base, Locale locale) {
        // Works on a copy, so on API 17 and later the base context's own configuration keeps its
        // locale.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Before API 17 no context can be made for another configuration: the base's own
            // resources take the locale.
            configuration.locale = locale;
            // This changes the base's resources in place, so other users of those resources see
            // the new locale too.
            base.getResources().updateConfiguration(configuration, base.getResources().getDisplayMetrics());
            return new LanguageContextWrapper(base);
        }
        configuration.setLocale(locale);
        // The returned wrapper sits over a new context built for the changed configuration; the
        // base is left untouched.
        return new LanguageContextWrapper(base.createConfigurationContext(configuration));
    }
}
