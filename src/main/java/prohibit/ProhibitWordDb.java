/*
 * Converts between a cursor row and a ProhibitWord in both directions, carrying only the sid
 * column to and from the id field; no other field is read or written.
 */
package prohibit;

import android.content.ContentValues;
import android.database.Cursor;

import com.chat.uikit.enity.ProhibitWord;

/** Maps prohibit_words table rows (keyed by sid) to and from ProhibitWord. */
public final class ProhibitWordDb {
    private ProhibitWordDb() {
    }

    public static ProhibitWord cursorToWord(Cursor cursor) {
        ProhibitWord word = new ProhibitWord();
        // Throws IllegalArgumentException when the cursor has no sid column.
        word.id = cursor.getInt(cursor.getColumnIndexOrThrow("sid"));
        return word;
    }

    public static ContentValues getContentValues(ProhibitWord word) {
        ContentValues cv = new ContentValues();
        cv.put("sid", word.id);
        return cv;
    }
}
