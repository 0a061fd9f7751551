/*
 * Builds the bind-phone screen in code, without inflating XML: a vertical LinearLayout root with
 * five children, all created from one Context. getRoot hands that root out for the a_2 contract.
 */
package ui.viewbinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import c2.a_2;

/** View binding of the bind-phone screen, built in code: area code, phone, code and the two buttons. */
public final class BindPhoneBinding implements a_2 {
    public final LinearLayout root;
    public final TextView areaCodeTv;
    public final EditText phoneEt;
    public final EditText codeEt;
    public final Button sendCodeButton;
    public final Button confirmButton;

    public BindPhoneBinding(Context context) {
        root = new LinearLayout(context);
        // Vertical orientation stacks the children from top to bottom in the order they are added.
        root.setOrientation(LinearLayout.VERTICAL);
        areaCodeTv = new TextView(context);
        phoneEt = new EditText(context);
        codeEt = new EditText(context);
        sendCodeButton = new Button(context);
        confirmButton = new Button(context);
        // addView without layout params gives each child LinearLayout's vertical defaults of full
        // width and wrapped height. The add order fixes the on-screen order: area code, phone,
        // code, send button, confirm button.
        root.addView(areaCodeTv);
        root.addView(phoneEt);
        root.addView(codeEt);
        root.addView(sendCodeButton);
        root.addView(confirmButton);
    }

    @Override
    public View getRoot() {
        // Returns the same instance created in the constructor on every call.
        return root;
    }
}
