/*
 * Reads the device's system locale, not the app's configuration, and exposes its language code and
 * display name.
 */
package ab.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleUtils {
    public static String getSystemLanguage() {
        return getSystemLocale().getLanguage();
    }

    public static String getSystemDisplayLanguage() {
        return getSystemLocale().getDisplayLanguage();
    }

    public static Locale getSystemLocale() {
        final Configuration configuration = Resources.getSystem().getConfiguration();
        // From Nougat on, configuration holds a locale list and the first entry is used. Older
        // versions have only the single locale field.
        return (VersionUtils.isNougatOrAbove()) ? configuration.getLocales().get(0) : configuration.locale;
    }
}
