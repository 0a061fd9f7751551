/*
 * RxJava observer for the contact list: onNext replaces the kept list, and either terminal event
 * dismisses the loading popup when one was given. Only on completion, and only when the activity
 * is a MailListActivity, does the list reach that screen.
 */
package app.maillist;

import android.app.Activity;
import android.widget.Toast;
import com.lxj.xpopup.core.BasePopupView;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

/** Receives the loaded phone contacts, keeps them, closes the loading popup and hands them to the mail-list screen. */
public class ContactsObserver implements Observer<List<String[]>> {
    private final Activity activity;
    private final BasePopupView loading;
    public final List<String[]> contacts = new ArrayList<>();

    public ContactsObserver(Activity activity, BasePopupView loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override public void onSubscribe(Disposable d) {}

    @Override public void onNext(List<String[]> list) {
        contacts.clear();
        // Clearing first keeps just the latest emission rather than adding to earlier ones.
        contacts.addAll(list);
    }

    @Override public void onError(Throwable e) {
        if (loading != null) loading.dismiss();
        // String.valueOf turns a null message into the text "null" rather than throwing.
        Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override public void onComplete() {
        if (loading != null) loading.dismiss();
        if (activity instanceof com.chat.uikit.search.MailListActivity) {
            com.chat.uikit.search.MailListActivity.showContacts((com.chat.uikit.search.MailListActivity) activity, contacts);
        }
    }
}
