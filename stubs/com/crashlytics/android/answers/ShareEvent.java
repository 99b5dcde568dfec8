// Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers), which no registry here
// serves: only the members this app calls.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareEvent {

    /**
     * Nulls are kept and nothing is capped, unlike Answers.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public ShareEvent putContentType(String contentType) {
        attributes.put("contentType", contentType);
        return this;
    }

    public ShareEvent putMethod(String method) {
        attributes.put("method", method);
        return this;
    }

    @Override
    public String toString() {
        return "share " + attributes;
    }
}
