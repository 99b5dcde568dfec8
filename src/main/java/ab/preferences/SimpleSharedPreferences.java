/*
 * Adapts Android's default SharedPreferences to the typed preference interface. Every write goes
 * through an editor with apply(). The instance keeps a per-key listener map and registers itself
 * as the single change listener on the underlying preferences only while that map is non-empty.
 * Each change is then routed to the one listener stored for the changed key.
 */
package ab.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class SimpleSharedPreferences implements ISharedPreferences, SharedPreferences.OnSharedPreferenceChangeListener {
    public static ISharedPreferences create(Context context) {
        // Reads the app's default preferences file for the given context, so every instance made
        // here shares the same store.
        return new SimpleSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context));
    }

    private final SharedPreferences prefs;
    /**
     * Holds at most one listener per key. Registering again for a key replaces the earlier
     * listener.
     */
    private Map<String, SharedPreferences.OnSharedPreferenceChangeListener> listeners;

    private SimpleSharedPreferences(SharedPreferences prefs) {
        this.listeners = new HashMap();
        this.prefs = prefs;
    }

    @Override
    public String getString(String key, String def) {
        return this.prefs.getString(key, def);
    }

    @Override
    public void setString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return this.prefs.getBoolean(key, def);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public int getInteger(String key, int def) {
        return this.prefs.getInt(key, def);
    }

    @Override
    public void setInteger(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    @Override
    public long getLong(String key, long def) {
        return this.prefs.getLong(key, def);
    }

    @Override
    public void setLong(String key, long value) {
        this.prefs.edit().putLong(key, value).apply();
    }

    @Override
    public Set<String> getStrings(String key) {
        // When the key is absent, a new empty set is returned rather than null.
        return this.prefs.getStringSet(key, new HashSet());
    }

    @Override
    public void setStrings(String key, Set<String> values) {
        // A null or empty set is rejected with IllegalArgumentException and nothing is written.
        // Use clear to remove a key.
        if(values != null && !values.isEmpty()) {
            this.prefs.edit().putStringSet(key, values).apply();
        } else {
            throw new IllegalArgumentException("Must provide some value");
        }
    }

    @Override
    public synchronized void registerUnregister(boolean register, String key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if(TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must provide a key!");
        } else if(register && listener == null) {
            throw new IllegalArgumentException("Must provide a listener to register!");
        } else {
            if(register) {
                this.listeners.put(key, listener);
            } else {
                this.listeners.remove(key);
            }

            // Rechecks the map after each change. While any per-key listener remains, this object
            // stays subscribed; the last removal unsubscribes it from the preferences.
            if(!this.listeners.isEmpty()) {
                this.prefs.registerOnSharedPreferenceChangeListener(this);
            } else {
                this.prefs.unregisterOnSharedPreferenceChangeListener(this);
            }

        }
    }

    @Override
    public boolean isSet(String key) {
        return this.prefs.contains(key);
    }

    @Override
    public void clear(String key) {
        this.prefs.edit().remove(key).apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Receives every change from the underlying preferences, but forwards it only to the
        // listener mapped to that exact key. Changes to other keys are just logged.
        Timber.i("pref=%s has changed", key);
        SharedPreferences.OnSharedPreferenceChangeListener listener = this.listenerFor(key);
        if(listener != null) {
            listener.onSharedPreferenceChanged(prefs, key);
        } else {
            Timber.d("No listeners found for pref=%s", key);
        }

    }

    private synchronized SharedPreferences.OnSharedPreferenceChangeListener listenerFor(String key) {
        return this.listeners.get(key);
    }
}
