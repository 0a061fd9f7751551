/*
 * Holds a verification-code screen's views, set once in the constructor: a code entry field, a
 * button to request a code, a send-state label and a confirm button under a LinearLayout root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.button.MaterialButton;

/** View binding of the screen layout: root and the views the screen uses. */
public final class VerifCodeBinding implements c2.a_2 {
    public final LinearLayout root;
    public final MaterialButton getVerfiCodeBtn;
    public final TextView sendCodeTv;
    public final MaterialButton sureBtn;
    public final AppCompatEditText verfiEt;

    public VerifCodeBinding(LinearLayout root, MaterialButton getVerfiCodeBtn, TextView sendCodeTv, MaterialButton sureBtn, AppCompatEditText verfiEt) {
        this.root = root;
        this.getVerfiCodeBtn = getVerfiCodeBtn;
        this.sendCodeTv = sendCodeTv;
        this.sureBtn = sureBtn;
        this.verfiEt = verfiEt;
    }

    /**
     * Returns the root layout; the two buttons, label and field are reached through their own
     * fields.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
