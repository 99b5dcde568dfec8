/*
 * Walks a cursor from its first row, builds a single value, a list or a map from the rows, and
 * always closes the cursor afterwards, even if a mapper throws.
 */
package ab.utils;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CursorIterator {
    private final Cursor cursor;

    public CursorIterator(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Maps only the first row. Returns null when the cursor is null or empty.
     */
    @Nullable
    public <T> T get(CursorIterator.RowMapper<T> mapper) {
        T result;
        try {
            if (this.hasRows()) {
                result = mapper.map(this.cursor);
            } else {
                result = null;
            }
        } finally {
            this.closeCursor();
        }

        return result;
    }

    @NonNull
    public <K, V> Map<K, V> collect(CursorIterator.EntryMapper<K, V> mapper) {
        HashMap map = new HashMap();

        try {
            if (this.hasRows()) {
                // A do-while is used because hasRows has already moved the cursor to the first
                // row. A plain while on moveToNext would skip that row.
                do {
                    Map.Entry<K, V> entry = mapper.nextEntry();
                    map.put(entry.getKey(), entry.getValue());
                } while (this.cursor.moveToNext());
            }
        } finally {
            this.closeCursor();
        }

        return map;
    }

    @NonNull
    public <T> List<T> collect(CursorIterator.RowMapper<T> mapper) {
        ArrayList list = new ArrayList();

        try {
            if (this.hasRows()) {
                do {
                    list.add(mapper.map(this.cursor));
                } while (this.cursor.moveToNext());
            }
        } finally {
            this.closeCursor();
        }

        return list;
    }

    /**
     * Has the side effect of positioning the cursor on its first row. Returns false for a null or
     * empty cursor.
     */
    private boolean hasRows() {
        return this.cursor != null && this.cursor.moveToFirst();
    }

    private void closeCursor() {
        if (this.cursor != null) {
            this.cursor.close();
        }

    }

    interface EntryMapper<K, V> {
        Map.Entry<K, V> nextEntry();
    }

    public interface RowMapper<T> {
        T map(Cursor cursor);
    }
}
