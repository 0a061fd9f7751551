/*
 * Routes many unrelated callback interfaces through one class. The kind field, fixed at
 * construction, picks the branch inside each switching method. The target field holds the object
 * that branch reads or notifies, such as an activity, a listener, a ContentInfo, a
 * ProfileInstallReceiver or an Image.Plane. Methods without a switch cast target directly, so an
 * instance may only receive calls that match its target's type; a mismatch throws
 * ClassCastException. Request outcomes arrive through onSuccess and onError2, and each is turned
 * into a code and message for the target.
 */
package util.executor;

import androidx.camera.core.b1_2;
import androidx.camera.core.impl.c1_2;
import androidx.camera.core.n0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.b0_2;
import androidx.core.view.d_2;
import androidx.core.view.h1_2;
import androidx.core.view.h_2;
import androidx.core.view.n2_2;
import androidx.core.view.r2_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import app.accessibility.AccessibilityNode;
import app.accessibility.NodeActionCallback;
import app.accessibility.NodeProviderWrapper;

import app.user.GlobalEventHub;
import app.user.ResponseAdapter;
import app.user.UserInfoCallback;
import app.user.UserService;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.StickerEntity;
import com.chat.base.glide.ChooseResult;
import com.chat.base.net.entity.CommonResponse;
import com.chat.login.entity.VerfiCodeResult;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.group.WKAllMembersActivity;
import com.chat.uikit.group.service.entity.GroupMember;
import com.chat.uikit.user.BindPhoneActivity;
import com.chat.uikit.user.DeregisterActivity;
import com.chat.uikit.user.MyInfoActivity;
import com.chat.uikit.user.UpdateLoginPwdActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import app.viewer.ExtrasCallback;

import app.chat.ui.ChatActionHandler;
import app.chat.ui.ChatModule;
import app.chat.ui.UserLimitHolder;

import app.chat.ui2.RequestResultListener;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import app.net.json.ResponseListener;
import app.net.json.ResultCallback;

import app.menu.ListUtils;

import appmodules.BubblePopupHost;

import app.dispatch.MuteSettingCallback;
import app.dispatch.DispatchResultCallback;

import app.download.DownloadTask;
import app.futures.FutureListener;
import app.insets.InsetsHolder;
import app.media.MediaSupportHelper;
import app.callback.BitmapTask;
import app.group.GroupApiHolder;
import app.ui.MultiDelegate;
import app.util.AppHelper;
import callbacks.CallbackTask;
import app.popup.ItemClickCallback;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour each callback has.
 */
public class TaskCallbackAdapter implements ExtrasCallback, ResultCallback,
        ItemClickCallback, d_2, FutureListener,
        c1_2, b0_2, h_2, NodeActionCallback,
        androidx.profileinstaller.c_2, ResponseListener {
    /**
     * The field is volatile so a thread that reads it outside the lock sees a fully constructed
     * instance, as double-checked locking requires.
     */
    public static volatile TaskCallbackAdapter instance;
    public final int kind;
    /**
     * Only the constructors assign target. For kind 16 it stays null, so branches that use target
     * must not be reached with that kind.
     */
    public Object target;

    /**
     * The first caller creates a kind 0 instance under the class lock. Its constructor takes the
     * default branch, giving it a fresh TaskExecutors. Later calls return that same object without
     * locking.
     */
    public static TaskCallbackAdapter getInstance() {
        if (instance == null) {
            synchronized (TaskCallbackAdapter.class) {
                if (instance == null) {
                    instance = new TaskCallbackAdapter(0);
                }
            }
        }
        return instance;
    }

    public TaskCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskCallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                target = null;
                break;
            case 19:
                // Kind is already stored at this point, so the wrapper receives an instance whose
                // kind is set even though construction has not finished.
                target = new NodeProviderWrapper(this);
                break;
            default:
                // Every kind other than 16 and 19 gets its own TaskExecutors, and with it its own
                // pools. This includes the shared kind 0 instance.
                target = new TaskExecutors();
                break;
        }
    }

    public TaskCallbackAdapter(ContentInfo contentInfo) {
        this.kind = 13;
        // Calling getClass throws NullPointerException for a null argument, so a null ContentInfo
        // is rejected before it is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    private void onIgnoredError(Throwable e) {
    }

    @Override
    public void onItemClick(int modeIdx) {
        switch (kind) {
            case 3:
                // Kind 3 handles a two-choice picker on MyInfoActivity. Index 0 sends "sex" as
                // "1", and any other index sends "0". Both go through UserService.updateInfo, with
                // a MuteSettingCallback that carries the same value and the activity.
                MyInfoActivity a = (MyInfoActivity) target;
                if (modeIdx == 0) {
                    WKBaseModel wKBaseModel = GlobalEventHub.INSTANCE;
                    String param = String.valueOf(1);
                    int i2 = 0;
                    MuteSettingCallback cb = new MuteSettingCallback(1, i2 , a);
                    JSONObject object = com.google.common.base.c_2.g("sex", param);
                    wKBaseModel.request(WKBaseModel.createService(UserService.class).updateInfo(object), new ResponseAdapter(cb, i2));
                } else {
                    WKBaseModel model = GlobalEventHub.INSTANCE;
                    String sex = String.valueOf(0);
                    MuteSettingCallback cb2 = new MuteSettingCallback(0, 0, a);
                    JSONObject object2 = com.google.common.base.c_2.g("sex", sex);
                    model.request(WKBaseModel.createService(UserService.class).updateInfo(object2), new ResponseAdapter(cb2, 0));
                }
                break;
            default:
                // Every other kind updates the group member named by the activity's groupNo and
                // uid, passing two zero values. The outcome goes to a MultiDelegate of kind 5
                // built around this adapter.
                UserDetailActivity activity = (UserDetailActivity) target;
                GroupApiHolder.groupModel.updateMember(activity.groupNo, activity.uid, 0, 0, new MultiDelegate(this, 5));
                break;
        }
    }

    /**
     * Reports a failed request to each kind's listener with the code and message unchanged. Kinds
     * 21 and 22 skip the call when target is null. Kinds 23 and 25 pass a null payload. The
     * default branch calls showMembers with the callback's current members and null as the fetched
     * list.
     */
    @Override
    public final void onError2(int code, String msg) {
        switch (kind) {
            case 20:
                ((app.chat.ui3.ResultCallback) target).onResult(code, msg);
                return;
            case 21:
                UserInfoCallback a = (UserInfoCallback) target;
                if (a != null) {
                    a.onUserInfo(code, msg, null);
                    return;
                }
                return;
            case 22:
                BubblePopupHost a2 = (BubblePopupHost) target;
                if (a2 != null) {
                    a2.onResult(code, msg);
                    return;
                }
                return;
            case 23:
                ((ChatActionHandler) target).onFavoriteSticker(code, msg, null);
                return;
            case 24:
                ((RequestResultListener) target).onResult(code, msg);
                return;
            case 25:
                app.dispatch.BindPhoneCallback cb = (app.dispatch.BindPhoneCallback) target;
                BindPhoneActivity.onVerifyCodeResult(cb.activity, code, msg, null);
                return;
            case 26:
                ((MediaSupportHelper) target).onResult(code, msg);
                return;
            case 27:
                ((DispatchResultCallback) target).onResult(code, msg);
                return;
            default:
                app.chat.ui3.ResultCallback r = (app.chat.ui3.ResultCallback) target;
                WKAllMembersActivity w = (WKAllMembersActivity) r.activity;
                WKAllMembersActivity.showMembers(w, (List) r.members, null);
        }
    }

    /**
     * Success counterpart of onError2 for the same kinds. Most branches report HTTP_OK with an
     * empty message, but kind 27 forwards the response's own status and msg. Kind 9 does nothing,
     * kind 10 runs its CallbackTask, and the default branch passes the fetched list to showMembers
     * together with the members the callback holds.
     */
    @Override
    public final void onSuccess(Object response) {
        switch (kind) {
            case 9:
                // Casts whose result goes unused still check the response type, so a response of
                // another class throws ClassCastException before any target is notified.
                Void response2 = (Void) response;
                break;
            case 10:
                Void response3 = (Void) response;
                ((CallbackTask) target).run();
                break;
            case 20:
                CommonResponse response4 = (CommonResponse) response;
                ((app.chat.ui3.ResultCallback) target).onResult(HttpURLConnection.HTTP_OK, "");
                break;
            case 21:
                UserInfo info = (UserInfo) response;
                // Kind 21 first copies any group_member in the reply into a WKChannelMember, saves
                // it through the WKIM channel members manager, and then notifies the target.
                // Without a group_member, only the notification happens.
                if (info.group_member != null) {
                    WKChannelMember member = new WKChannelMember();
                    GroupMember gm = info.group_member;
                    member.memberUID = gm.uid;
                    member.memberRemark = gm.remark;
                    member.memberName = gm.name;
                    member.channelID = gm.group_no;
                    member.channelType = 2;
                    member.isDeleted = gm.is_deleted;
                    member.version = gm.version;
                    member.role = gm.role;
                    member.status = gm.status;
                    member.memberInviteUID = gm.invite_uid;
                    member.robot = gm.robot;
                    member.forbiddenExpirationTime = gm.forbidden_expir_time;
                    // robots are shown under their username
                    if (member.robot == 1 && !TextUtils.isEmpty(gm.username)) {
                        member.memberName = info.group_member.username;
                    }
                    // gm and info.group_member are the same object, so these timestamps come from
                    // the member being copied.
                    member.updatedAt = info.group_member.updated_at;
                    member.createdAt = info.group_member.created_at;
                    WKIM.getInstance().getChannelMembersManager().save(member);
                }
                UserInfoCallback a = (UserInfoCallback) target;
                if (a != null) {
                    a.onUserInfo(HttpURLConnection.HTTP_OK, "", info);
                    return;
                }
                return;
            case 22:
                CommonResponse response5 = (CommonResponse) response;
                BubblePopupHost a2 = (BubblePopupHost) target;
                if (a2 != null) {
                    a2.onResult(HttpURLConnection.HTTP_OK, "");
                    return;
                }
                return;
            case 23:
                StickerEntity entity = (StickerEntity) response;
                ((ChatActionHandler) target).onFavoriteSticker(HttpURLConnection.HTTP_OK, "", entity);
                return;
            case 24:
                CommonResponse response6 = (CommonResponse) response;
                ((RequestResultListener) target).onResult(HttpURLConnection.HTTP_OK, "");
                return;
            case 25:
                VerfiCodeResult result = (VerfiCodeResult) response;
                app.dispatch.BindPhoneCallback cb = (app.dispatch.BindPhoneCallback) target;
                BindPhoneActivity.onVerifyCodeResult(cb.activity, HttpURLConnection.HTTP_OK, "", result);
                return;
            case 26:
                CommonResponse response7 = (CommonResponse) response;
                ((MediaSupportHelper) target).onResult(HttpURLConnection.HTTP_OK, "");
                break;
            case 27:
                CommonResponse response8 = (CommonResponse) response;
                int s = response8.status;
                String msg = response8.msg;
                ((DispatchResultCallback) target).onResult(s, msg);
                break;
            default:
                List result3 = (List) response;
                app.chat.ui3.ResultCallback cb2 = (app.chat.ui3.ResultCallback) target;
                WKAllMembersActivity act = (WKAllMembersActivity) cb2.activity;
                WKAllMembersActivity.showMembers(act, (List) cb2.members, result3);
        }
    }

    /**
     * Only the first chosen result is used. Its path is decoded into a Bitmap on the calling
     * thread, and that bitmap goes to a BitmapTask of kind 3 on a new thread together with this
     * adapter. The bitmap is null if BitmapFactory cannot decode the file. When
     * ListUtils.isNotEmpty rejects the list, nothing is decoded or started.
     */
    @Override
    public final void onExtras(ArrayList list) {
        if (ListUtils.isNotEmpty(list)) {
            Bitmap bitmap = BitmapFactory.decodeFile(((ChooseResult) list.get(0)).path);
            new Thread(new BitmapTask(3, this, bitmap)).start();
        }
    }

    /**
     * Turns a profile installer result code into a name, logs it, and then stores the code on the
     * ProfileInstallReceiver target. Code 9, and any code outside 1 to 11, logs an empty name.
     * Example: code 7 maps to RESULT_IO_EXCEPTION at error level, while code 1 logs
     * RESULT_INSTALL_SUCCESS at debug level and ignores data.
     */
    @Override
    public void c(int code, Serializable data) {
        String name;
        switch (code) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                name = "";
                break;
        }
        // codes 6 to 8 are failures and carry a throwable
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", name);
        } else {
            Log.e("ProfileInstaller", name, (Throwable) data);
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    /**
     * Returns false for every input, so no request is reported as handled.
     */
    public boolean performAction(int resultCode, int requestCode, Bundle resultData) {
        return false;
    }

    /**
     * Kind 2 serves DeregisterActivity and every other kind serves UpdateLoginPwdActivity. Both
     * treat 200 as success and call ChatModule.sync(0); any other code shows msg as a toast on the
     * activity.
     */
    @Override
    public final void onResult(int resultCode, String msg) {
        switch (kind) {
            case 2:
                if (resultCode == 200) {
                    // Reading UserLimitHolder.limits makes that class initialize on first use.
                    // That builds the shared ChatModule and registers its update_user_limit
                    // handler before sync runs. The getClass result is discarded.
                    UserLimitHolder.limits.getClass();
                    ChatModule.sync(0);
                } else {
                    DeregisterActivity a = (DeregisterActivity) target;
                    a.showToast(msg);
                }
                break;
            default:
                if (resultCode == 200) {
                    UserLimitHolder.limits.getClass();
                    ChatModule.sync(0);
                } else {
                    UpdateLoginPwdActivity a2 = (UpdateLoginPwdActivity) target;
                    a2.showToast(msg);
                }
        }
    }

    /**
     * Only kind 9 reacts to a failure, by closing its target. Kind 9's onSuccess does nothing, so
     * the close happens on failure alone.
     */
    @Override
    public void onFailure(Throwable e) {
        switch (kind) {
            case 9:
                ((n0_2) target).close();
                break;
            default:
        }
    }

    /**
     * Both node lookups return null for any plane.
     */
    public AccessibilityNode createNodeInfo(int plane) {
        return null;
    }

    public AccessibilityNode findFocus(int plane) {
        return null;
    }

    /**
     * d, e, i and k all read the wrapped ContentInfo, so they only work on instances whose target
     * is a ContentInfo, such as those made by the ContentInfo constructor.
     */
    @Override
    public int d() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public ClipData e() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * For kind 14, the method returns true only when DrawerLayout.k accepts the view and g for
     * that view is not 2; in that case b(view, true) runs first. Any other kind reads the current
     * item from the passed view, cast to ViewPager2. It then moves the pager in the AppHelper's
     * quaternary field to that index minus one, but only when its E flag is set, and returns true
     * either way. Example: current item 3 targets page 2.
     */
    @Override
    public boolean f(View view) {
        switch (kind) {
            case 14:
                DrawerLayout a = (DrawerLayout) target;
                boolean z = false;
                if (DrawerLayout.k(view) && a.g(view) != 2) {
                    a.b(view, true);
                    z = true;
                }
                return z;
            default:
                ViewPager2 viewpager = (ViewPager2) view;
                int vx = viewpager.getCurrentItem() - 1;
                ViewPager2 pager = (ViewPager2) ((AppHelper) target).quaternary;
                if (pager.E) {
                    pager.d(vx, true);
                }
                return true;
        }
    }

    /**
     * Logs the compressed-profile diagnostic whatever the kind.
     */
    @Override
    public final void g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Hands the value straight to the target's accept.
     */
    @Override
    public void h(Object t) {
        ((androidx.core.util.a_2) target).accept(t);
    }

    @Override
    public int i() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo k() {
        return (ContentInfo) target;
    }

    /**
     * getBuffer, getPixelStride and getRowStride each require target to be an Image.Plane.
     */
    public ByteBuffer getBuffer() {
        return ((Image.Plane) target).getBuffer();
    }

    /**
     * Kind 12 acts only when the insets differ from those in the layout's z field. It stores the
     * new insets and sets A to whether insets.d() is positive. It turns drawing off when A is
     * false and there is no background; for example, d() of 0 with no background means
     * setWillNotDraw(true). It then requests a layout. Any other kind copies a(), b() and c() into
     * leftInset, topInset and rightInset and applies them. Both branches return the insets
     * unchanged.
     */
    @Override
    public final r2_2 p(View v, r2_2 insets) {
        switch (kind) {
            case 12:
                CoordinatorLayout a = (CoordinatorLayout) target;
                if (!Objects.equals(a.z, insets)) {
                    a.z = insets;
                    boolean hasInsets = insets.d() > 0;
                    a.A = hasInsets;
                    a.setWillNotDraw(!hasInsets && a.getBackground() == null);
                    n2_2 n2Impl = insets.a;
                    if (!n2Impl.m()) {
                        int childSize = a.getChildCount();
                        int i = 0;
                        while (i < childSize) {
                            View child = a.getChildAt(i);
                            WeakHashMap weakHashMap = h1_2.a;
                            if (!child.getFitsSystemWindows() || ((androidx.coordinatorlayout.widget.d_2) child.getLayoutParams()).a == null || !n2Impl.m()) {
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                    a.requestLayout();
                }
                return insets;
            default:
                int left = insets.a();
                InsetsHolder a2 = (InsetsHolder) target;
                a2.leftInset = left;
                a2.topInset = insets.b();
                a2.rightInset = insets.c();
                a2.applyInsets();
                return insets;
        }
    }

    public int getPixelStride() {
        return ((Image.Plane) target).getPixelStride();
    }

    public int getRowStride() {
        return ((Image.Plane) target).getRowStride();
    }

    /**
     * Passes every error to b1_2.c with the ObserverToConsumerAdapter tag, whatever the kind;
     * nothing is rethrown.
     */
    @Override
    public final void onError(Throwable e) {
        b1_2.c("ObserverToConsumerAdapter", "Unexpected error in Observable", e);
    }

    /**
     * Kind 13 wraps the ContentInfo's own text as ContentInfoCompat{...}; other kinds fall back to
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 13:
                StringBuilder sb = new StringBuilder("ContentInfoCompat{");
                sb.append((ContentInfo) target);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

}
