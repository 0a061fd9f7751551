// Stand-in for androidx.appcompat (not served here): AlertController, the alert dialog's buttons and the messages they send.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/** An alert dialog's three buttons, the message each sends when clicked, the handler and the dialog (owner). */
public class AlertController {
    public Button firstButton, secondButton, thirdButton;
    public Message firstButtonMessage, secondButtonMessage, thirdButtonMessage;
    public Handler handler;
    public DialogInterface owner;
}
