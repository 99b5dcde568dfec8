// Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers), which no registry here
// serves: only the members this app calls.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class PurchaseEvent {

    /**
     * Nulls are kept and nothing is capped, unlike Answers.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public PurchaseEvent putItemType(String itemType) {
        attributes.put("itemType", itemType);
        return this;
    }

    public PurchaseEvent putItemId(String itemId) {
        attributes.put("itemId", itemId);
        return this;
    }

    @Override
    public String toString() {
        return "purchase " + attributes;
    }
}
