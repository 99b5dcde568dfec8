/*
 * Turns cursor rows into values through caller-supplied mapping functions. A CursorProcessor
 * subclass drives the rows, and each onRow call adds the mapped result to a local collection.
 */
package ab.utils;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

public final class Collectors {

    @Nullable
    public static <T> T get(Cursor cursor, final Function<Cursor, T> function) {
        final List<T> results = new ArrayList<>();
        new CursorProcessor.SingleRow(cursor) {
            @Override
            final void onRow(@NonNull Cursor cursor) {
                results.add(function.apply(cursor));
            }
        }.process();

        // Returns the first collected value, or null when no row produced one.
        return CollectionUtils.isEmpty(results) ? null : results.get(0);
    }

    @NonNull
    public static <T> List<T> collect(Cursor cursor, final Function<Cursor, T> function) {
        final List<T> results = new ArrayList<>();
        new CursorProcessor.ForEachRow(cursor) {
            @Override
            final void onRow(@NonNull Cursor cursor) {
                results.add(function.apply(cursor));
            }
        }.process();

        return results;
    }

    @NonNull
    public static <K, V> SimpleArrayMap<K, V> collect(Cursor cursor, final Function<Cursor, K> keyMapper, final Function<Cursor, V> valuesMapper) {
        final SimpleArrayMap<K, V> results = new SimpleArrayMap<>();
        new CursorProcessor.ForEachRow(cursor) {
            @Override
            final void onRow(@NonNull Cursor cursor) {
                // If two rows map to the same key, put keeps the later row's value.
                results.put(keyMapper.apply(cursor), valuesMapper.apply(cursor));
            }
        }.process();

        return results;
    }

    private Collectors() {
    }
}
