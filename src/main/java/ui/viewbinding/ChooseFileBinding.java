package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

/** View binding of the choose-file screen: app file list and the system picker entry. */
public final class ChooseFileBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final RecyclerView appRv;
    public final TextView systemFileTv;

    public ChooseFileBinding(LinearLayout rootLayout, RecyclerView appRv, TextView systemFileTv) {
        this.rootLayout = rootLayout;
        this.appRv = appRv;
        this.systemFileTv = systemFileTv;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
