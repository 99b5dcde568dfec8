// Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers), which no registry here
// serves: only the members this app calls.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {

    private final String eventName;
    /**
     * Null values are kept and attributes are not capped, unlike Answers.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "custom " + eventName + " " + attributes;
    }
}
