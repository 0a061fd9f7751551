package app.work;

import android.view.View;
import app.chat.ui.ChatModule;
import app.util.PermissionCallback;
import com.chat.uikit.chat.ChatActivity;

/**
 * Shared callback: kind 7 opens a chat's album picker once permission is granted; as a card
 * holder, payload is the background drawable and aux the card view whose insets it sets.
 */
public class DispatchAdapter implements PermissionCallback {
    public final Object owner;
    public final int kind;
    public Object aux;
    public Object payload;
    public final boolean flag;
    public final android.graphics.Rect cardBounds = new android.graphics.Rect();

    public DispatchAdapter(Object owner, int kind, Object aux, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.aux = aux;
        this.flag = flag;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted && kind == 7 && owner instanceof ChatModule && aux instanceof ChatActivity) {
            ((ChatModule) owner).pickMedia((ChatActivity) aux, false);
        }
    }

    /** Records the card's shadow insets and pads the card view by them. */
    public void updateCardBounds(int left, int top, int right, int bottom) {
        cardBounds.set(left, top, right, bottom);
        if (aux instanceof View) ((View) aux).setPadding(left, top, right, bottom);
    }
}
