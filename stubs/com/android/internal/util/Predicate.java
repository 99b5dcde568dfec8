// Stand-in for com.android.internal.util.Predicate (hidden Android framework API, gone from the
// SDK 35 android-all jar), which no registry here serves: only the members this app calls.
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
