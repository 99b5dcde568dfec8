// Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers), which no registry here
// serves: only the members this app calls.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContentViewEvent {

    /**
     * Null values are kept and nothing caps count or length, unlike Answers.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public ContentViewEvent putContentType(String contentType) {
        attributes.put("contentType", contentType);
        return this;
    }

    public ContentViewEvent putContentName(String contentName) {
        attributes.put("contentName", contentName);
        return this;
    }

    public ContentViewEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "contentView " + attributes;
    }
}
