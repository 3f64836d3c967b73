package androidx.activity;

import android.database.Cursor;

/**
 * The project's cursor helper, kept under the name that the list screens call.
 */
public class b_2 {

    /** The text of the named column in the cursor's current row. */
    public static String g(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }
}
