/*
 * Serves two roles for WebContainerActivity. As an opener, open shows the activity's dialog with
 * the float_window_des text. The dialog gets a VelmeTixOpenClickListener built from this object,
 * all of open's arguments and the value 3. As a callback, invoke starts the system file chooser
 * through the activity's launcher.
 */
package floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.chat.base.R;
import com.chat.base.floating.fixed.WebContainerActivity;
import chat.velmetix.provider.VelmeTixOpenClickListener;

import claim.RedEnvelopeClaimItem;
import appmodules.EnvelopeSource;
import permission.RedEnvelopeClickHandler;
import permission.RedEnvelopeOpenerBase;
import functions.Callback2;

import java.util.ArrayList;

/**
 * 申请悬浮窗权限前显示说明弹窗，并可打开系统文件选择器
 */
public final class FileChooserCallback implements RedEnvelopeOpenerBase, Callback2 {

    public final WebContainerActivity activity;

    public FileChooserCallback(WebContainerActivity param) {
        this.activity = param;
    }

    @Override
public void open(Activity requestActivity, ArrayList list, RedEnvelopeClaimItem claimItem, EnvelopeSource source, RedEnvelopeClickHandler listener) {
    int argID = R.string.float_window_des;
    WebContainerActivity contextArg = this.activity;
    // Message text comes from the held activity's resources, not from requestActivity.
    String message = contextArg.getString(argID);

        // The listener receives this instance along with the original request arguments, so the
        // dialog's action keeps the whole request.
        VelmeTixOpenClickListener listProvider = new VelmeTixOpenClickListener(
        this,
        requestActivity,
        list,
        claimItem,
        source,
            listener,
        3
    );

    int requestCode = WebContainerActivity.requestCode;
    contextArg.showDialog(message, listProvider);
    }

    @Override
    public Object invoke(Object obj) {
        Log.d(
    "FixedFloatHelper",
    "invoke: " + "------------打开文件选择" + "-------"
);

        Intent chooser = new Intent("android.intent.action.GET_CONTENT");
chooser.addCategory("android.intent.category.OPENABLE");
chooser.setType("*/*");

    String prompt = "File Browser";
    // createChooser wraps the intent so the picker is shown with this title instead of going
    // straight to a default app.
    chooser = Intent.createChooser(chooser, prompt);
    // The chosen file comes back through the result handler the activity registered with this
    // launcher.
    this.activity.launcher.launch(chooser);

    return null;
}
}
