/*
 * Runs row handling over an Android Cursor and then closes it. process() moves to the first row
 * and hands the cursor to processCursor. SingleRow passes only that first row to onRow, while
 * ForEachRow passes every row in turn.
 */
package ab.utils;

import android.database.Cursor;
import android.support.annotation.NonNull;

abstract class CursorProcessor {
    private final Cursor cursor;

    /**
     * Private, so only the nested classes can extend it.
     */
    private CursorProcessor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Process the cursor from its first row, then close it
     */
    final void process() {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                processCursor(cursor);
            }
            // Also reached for an empty cursor, so it is closed even when no row is handled.
            cursor.close();
        }
    }

    abstract void processCursor(@NonNull Cursor cursor);

    abstract static class SingleRow extends CursorProcessor {
        SingleRow(Cursor cursor) {
            super(cursor);
        }

        @Override
        final void processCursor(@NonNull Cursor cursor) {
            onRow(cursor);
        }

        abstract void onRow(@NonNull Cursor row);
    }

    abstract static class ForEachRow extends CursorProcessor {
        ForEachRow(Cursor cursor) {
            super(cursor);
        }

        @Override
        final void processCursor(@NonNull Cursor cursor) {
            // Uses do-while because moveToFirst already placed the cursor on row 0, and testing
            // moveToNext first would skip that row.
            do {
                onRow(cursor);
            }
            while (cursor.moveToNext());
        }

        abstract void onRow(@NonNull Cursor row);
    }
}
