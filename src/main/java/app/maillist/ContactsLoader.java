/*
 * Queries the phone-number rows of the contacts provider and emits one list of name and
 * digits-only number pairs, then completes; a provider failure is sent as an error instead.
 */
package app.maillist;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import java.util.ArrayList;
import java.util.List;

/** Reads the phone's contacts (name and number, its digits only) and emits them as one list. */
public class ContactsLoader implements ObservableOnSubscribe<List<String[]>> {
    private final Context context;

    public ContactsLoader(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter<List<String[]>> emitter) {
        List<String[]> contacts = new ArrayList<>();
        String[] cols = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Each row is one phone number, so a contact with two numbers gives two entries; a null
        // cursor yields an empty list, and try-with-resources closes the cursor.
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String phone = c.getString(1);
                // Rows without a number are skipped; "+12 345-67" is stored as "1234567".
                if (phone != null) contacts.add(new String[]{c.getString(0), phone.replaceAll("\\D", "")});
            }
        } catch (RuntimeException e) {
            emitter.onError(e);
            return;
        }
        emitter.onNext(contacts);
        emitter.onComplete();
    }
}
