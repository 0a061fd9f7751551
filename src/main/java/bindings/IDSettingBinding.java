/*
 * Holds the views of a scrolling screen, set once by the constructor. They are an ID entry row
 * (edit field, icon, container and tip), a join button, language and logo icons, a login link and
 * a version label.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

/** View binding of the screen layout: root and the views the screen uses. */
public final class IDSettingBinding implements c2.a_2 {
    /**
     * The ScrollView is the layout root and is the only view getRoot returns; the others are read
     * through their fields.
     */
    public final ScrollView root;
    public final AppCompatEditText idEt;
    public final AppCompatImageView idIv;
    public final LinearLayout idLl;
    public final TextView idTipTv;
    public final TextView joinBtn;
    public final AppCompatImageView languageIv;
    public final TextView loginTv;
    public final AppCompatImageView logoIv;
    public final TextView versionTv;

    public IDSettingBinding(ScrollView root, AppCompatEditText idEt, AppCompatImageView idIv, LinearLayout idLl, TextView idTipTv, TextView joinBtn, AppCompatImageView languageIv, TextView loginTv, AppCompatImageView logoIv, TextView versionTv) {
        this.root = root;
        this.idEt = idEt;
        this.idIv = idIv;
        this.idLl = idLl;
        this.idTipTv = idTipTv;
        this.joinBtn = joinBtn;
        this.languageIv = languageIv;
        this.loginTv = loginTv;
        this.logoIv = logoIv;
        this.versionTv = versionTv;
    }

    /**
     * Returns the ScrollView passed in as root, not the inner LinearLayout idLl.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
