/*
 * Inflates act_third_login and resolves its title, the giteeIV and githubIV icons, and the setting
 * icon by id. The only way to create an instance is inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.login.R;

/** View binding of act_third_login: the title and the two provider icons plus the API setting. */
public final class ThirdLoginBinding implements c2.a_2 {
    public final View root;
    public final TextView title;
    public final ImageView giteeIV;
    public final ImageView githubIV;
    public final ImageView settingIV;

    private ThirdLoginBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        // findViewById returns null for an id the layout lacks.
        this.giteeIV = root.findViewById(R.id.giteeIV);
        this.githubIV = root.findViewById(R.id.githubIV);
        this.settingIV = root.findViewById(R.id.settingIV);
    }

    public static ThirdLoginBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller adds the root
        // wherever it is needed.
        return new ThirdLoginBinding(inflater.inflate(R.layout.act_third_login, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
