/*
 * A null-tolerant emptiness check, plus helpers that map and filter items into new ArrayLists
 * through Function in the source's order.
 */
package ab.utils;

import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils {
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The source must not be null; the result has one converted item for each source item, nulls
     * included.
     */
    public static <T, R> Collection<R> convert(Collection<T> source, Function<? super T, ? extends R> function) {
        List<R> result = new ArrayList<>(source.size());
        for (T item : source) {
            result.add(function.apply(item));
        }
        return result;
    }

    /**
     * A mutable list of the converted items.
     */
    public static <T, R> List<R> listFromArray(T[] source, Function<? super T, ? extends R> function) {
        // A null array makes the for-each throw NullPointerException.
        List<R> result = new ArrayList<>(source.length);
        for (T item : source) {
            result.add(function.apply(item));
        }
        return result;
    }

    /**
     * Removes nulls in place through the iterator, so the list must support remove; an
     * unmodifiable list throws UnsupportedOperationException.
     */
    public static void omitNulls(List<?> list) {
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Only the items the predicate accepts are converted; the predicate is the platform's internal
     * Predicate type.
     */
    public static <T, R> List<R> filterAndConvert(List<T> source, Predicate<T> predicate, Function<T, R> function) {
        List<R> result = new ArrayList<>();
        for (T item : source) {
            if (predicate.apply(item)) {
                result.add(function.apply(item));
            }
        }
        return result;
    }

    private CollectionUtils() {
    }
}
