/*
 * Bottom sheet action that opens an email composer for the stored address, using a chooser started
 * from the presenter's host context.
 */
package chat.message.item;

import android.content.Intent;
import android.net.Uri;

import com.chat.base.entity.BottomSheetItem;

public final class SheetEmailClick implements BottomSheetItem.IBottomSheetClick {
    public final ChatPresenter owner;
    public final String email;

    public SheetEmailClick(String email, ChatPresenter chatPresenter) {
        this.email = email;
        this.owner = chatPresenter;
    }

    @Override
    public final void onClick() {
        String address = this.email;
        // The SENDTO action with a mailto URI narrows the choice to email apps, with the address
        // as the recipient.
        Uri uri = Uri.parse("mailto:" + address);
        String[] recipients = new String[]{address};
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        // The address is also placed in the CC extra, and the subject and body are set to empty
        // strings.
        intent.putExtra("android.intent.extra.CC", recipients);
        intent.putExtra("android.intent.extra.SUBJECT", "");
        intent.putExtra("android.intent.extra.TEXT", "");
        // Wrapped in a chooser with an empty title, so the user picks the mail app each time.
        this.owner.getHostContext().startActivity(Intent.createChooser(intent, ""));
    }
}
