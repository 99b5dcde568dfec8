/*
 * Checks that the typed preference wrappers share one SharedPreferences store, each under its own
 * key with its own default. Before a write, get returns the default and isSet is false. After a
 * write, the raw store holds the value. After remove, the default comes back.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void typedPreferencesSetGetAndRemoveTheirKey() {
        // All three wrappers write to this one store, so the raw reads below see their values.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        BoolPreference bool = new BoolPreference(preferences, "bool", true);
        IntPreference integer = new IntPreference(preferences, "int", 7);
        StringPreference string = new StringPreference(preferences, "string", "none");

        assertFalse(bool.isSet());
        // Nothing is stored under "bool" yet, so get falls back to the default of true.
        assertEquals(true, bool.get());
        assertEquals(7, (int) integer.get());
        assertEquals("none", string.get());

        bool.set(false);
        integer.set(3);
        string.set("text");

        assertTrue(bool.isSet());
        // The raw read uses true as its fallback, so getting false proves the wrapper stored the
        // value under its key.
        assertEquals(false, preferences.getBoolean("bool", true));
        assertEquals(false, bool.get());
        assertEquals(3, (int) integer.get());
        assertEquals("text", string.get());

        // Removing the key undoes the write, and get falls back to "none" again.
        string.remove();
        assertFalse(string.isSet());
        assertEquals("none", string.get());
    }
}
