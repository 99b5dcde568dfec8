/*
 * Typed get and set access to stored key-value preferences, plus a check for whether a key is
 * present, removal of a key, and one change listener per key. Each getter returns the caller's
 * default when the key has no stored value.
 */
package ab.preferences;

import android.content.SharedPreferences;

import java.util.Set;

public interface ISharedPreferences {
    String getString(String key, String def);

    void setString(String key, String value);

    boolean getBoolean(String key, boolean def);

    void setBoolean(String key, boolean value);

    int getInteger(String key, int def);

    void setInteger(String key, int value);

    long getLong(String key, long def);

    void setLong(String key, long value);

    Set<String> getStrings(String key);

    void setStrings(String key, Set<String> values);

    /**
     * The register flag picks the action: true adds the listener for the key, false removes
     * whatever listener that key has.
     */
    void registerUnregister(boolean register, String key, SharedPreferences.OnSharedPreferenceChangeListener listener);

    boolean isSet(String key);

    void clear(String key);
}
