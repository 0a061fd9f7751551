/*
 * Routes many unrelated callback interfaces through one object: each instance pairs a target with
 * an integer kind, and each callback casts target to the type it expects and acts on it. The kind
 * field picks a branch only in onClick, attachCompleter and onItemClick; the other methods ignore
 * it and assume one target type. An instance must be built with a target whose type matches the
 * callback that will be invoked, or the cast throws ClassCastException. Both fields are final, so
 * an instance serves one target for its whole life.
 */
package app.dispatch5;

import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.u0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.chad.library.adapter.base.f_2;
import com.chat.base.act.WKCropImageActivity;
import com.chat.base.common.ChannelInfoCallback;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppPreferences;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.ui.components.SwitchView;
import com.chat.base.views.TextResultListener;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;
import com.chat.uikit.setting.WKThemeSettingActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.google.android.exoplayer2.j0_2;
import com.luck.picture.lib.immersive.ImmersiveManager;
import com.lorvevan.tsdd.demo.MainActivity;
import com.chat.velmetix.pop.PayPwdPop;

import actions.ItemClickAction;
import apply.AddFriendApplyCallback;
import apply.SearchUserApplyCallback;
import clicks.EnvelopeDialogLauncher;
import group.GroupChannelHandler;
import keyboard.KeyboardClickListener;
import app.ui.listener.ItemChildClickListener;
import app.ui.listener.ItemClickListener;
import app.login.LoginPresenter;
import app.menu.AppConfigCallback;
import app.menu.AppLogger;
import app.menu.ConfirmDialog;
import menu.DialogCallback;
import app.net.json.ResultCallback;
import startup.AppInfo;
import startup.AppInfoHolder;
import surface.FutureHolder;
import surface.OutputSurfaceHandle;
import usersearch.SearchUserView;
import app.ui2.SwitchViewListener;

import java.lang.ref.Reference;

public final class CallbackDispatcher implements TargetMatcher, t0_2, ResultCallback, ChannelInfoCallback, KeyboardClickListener, DialogCallback, ItemClickListener, ItemChildClickListener, OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver, TextResultListener, SwitchViewListener, AppConfigCallback {
    /**
     * Selects the branch in onClick (4), onItemClick (6) and attachCompleter (12); any other value
     * takes each method's other path.
     */
    public final int kind;
    /**
     * Cast to a different type by each callback, so it must match the callback the instance is
     * registered for.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(int which) {
        // which indexes PayPwdPop.KEYS directly, so it must lie within that array's bounds; the
        // return keeps the MainActivity path from running.
        if (kind == 4) { ((PayPwdPop) target).passwordEdit.press(PayPwdPop.KEYS[which]); return; }
        MainActivity mainActivity = (MainActivity) target;
        // Only which == 1 goes on: the preference is saved, the app info is initialized with its
        // own stored target and options, and routing follows; any other value finishes the
        // activity.
        if (which != 1) {
            mainActivity.finish();
            return;
        }
        AppPreferences.getInstance().putBoolean("show_agreement_dialog", false);
        AppInfo appInfo = AppInfoHolder.instance;
        appInfo.init(appInfo.initTarget, appInfo.initOptions);
        mainActivity.routeByToken();
    }

    @Override
    public void onChannelInfo(int code, String msg, ChannelInfoEntity info) {
        ((GroupChannelHandler) target).handleChannelInfo(code, msg, info);
    }

    @Override
    public int matchesTarget(Object obj) {
        // Returns 1 only when the entry's mimeType equals format.x or the alternative mime type
        // for format, and the entry then reports support with false as second argument. An entry
        // matching neither string yields 0 without supportsFormat being called.
        CodecEntry entry = (CodecEntry) obj;
        j0_2 format = (j0_2) target;
        String mediaId = format.x;
        String str = entry.mimeType;
        if (!str.equals(mediaId) && !str.equals(CodecMimeTypes.alternativeMimeType(format))) {
            return 0;
        }
        return entry.supportsFormat(format, false) ? 1 : 0;
    }

    @Override
    public void onResult(String url) {
        WKCropImageActivity wKCropImageActivity = (WKCropImageActivity) target;
        Intent intent = new Intent();
        intent.putExtra("path", url);
        // -1 is Activity.RESULT_OK; the caller receives url under the "path" extra before this
        // activity finishes.
        wKCropImageActivity.setResult(-1, intent);
        wKCropImageActivity.finish();
    }

    @Override
    public void onResult(int code, String msg) {
        // viewRef can return null once its referent is cleared, and then the result is dropped.
        GroupManageActivity groupManageActivity = (GroupManageActivity) ((LoginPresenter) target).viewRef.get();
        if (groupManageActivity == null) {
            return;
        }
        // 200 counts as success: the activity finishes and TabActivity is started; any other code
        // shows msg as a toast.
        if (code != 200) {
            groupManageActivity.showToast(msg);
        } else {
            groupManageActivity.finish();
            groupManageActivity.startActivity(new Intent(groupManageActivity, TabActivity.class));
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ImmersiveManager.OnNavigationHeightListener onNavigationHeightListener = (ImmersiveManager.OnNavigationHeightListener) target;
        return ImmersiveManager.a(onNavigationHeightListener, view, insets);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 12 stores the completer in a FutureHolder, any other kind in an
        // OutputSurfaceHandle's closeCompleter; the returned string serves only as the future's
        // debug label.
        switch (kind) {
            default:
                ((OutputSurfaceHandle) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            case 12:
                FutureHolder futureHolder = (FutureHolder) target;
                futureHolder.completer = completer;
                return "SettableFuture hashCode: " + futureHolder.hashCode();
        }
    }

    @Override
    public void onItemClick(f_2 adapter, View view, int position) {
        // Any kind other than 6 treats target as SearchUserActivity, while 6 treats it as
        // AddFriendsActivity. Both ignore rows whose item is null and clicks on views other than
        // the apply button and the avatar.
        switch (kind) {
            default:
                SearchUserActivity searchUserActivity = (SearchUserActivity) target;
                // The item at position is read from adapter.b and must be a SearchUserEntity.
                SearchUserEntity searchUserEntity = (SearchUserEntity) adapter.b.get(position);
                if (searchUserEntity != null) {
                    if (view.getId() == R.id.applyBtn) {
                        String string = searchUserActivity.getString(R.string.apply);
                        String string2 = searchUserActivity.getString(R.string.input_remark);
                        String string3 = searchUserActivity.getString(R.string.default_input_remark, AppConfig.currentUser().name);
                        String string4 = searchUserActivity.getString(R.string.input_remark);
                        // The callback carries the activity, entry, adapter and position, so it
                        // can reach the same row after the dialog.
                        ConfirmDialog.showInputDialog(searchUserActivity, string, string2, string3, string4, 20,
                                new SearchUserApplyCallback(searchUserActivity, searchUserEntity, adapter, position));
                    } else if (view.getId() == R.id.avatarIv) {
                        // With no focused view, a new View stands in, so getWindowToken can still
                        // be called before hiding the keyboard.
                        View currentFocus = searchUserActivity.getCurrentFocus();
                        if (currentFocus == null) {
                            currentFocus = new View(searchUserActivity);
                        }
                        InputMethodManager inputMethodManager = (InputMethodManager) searchUserActivity.getSystemService("input_method");
                        if (inputMethodManager != null) {
                            IBinder windowToken = currentFocus.getWindowToken();
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                        }
                        Intent intent = new Intent(searchUserActivity, UserDetailActivity.class);
                        intent.putExtra("uid", searchUserEntity.data.uid);
                        intent.putExtra("vercode", searchUserEntity.data.vercode);
                        searchUserActivity.startActivity(intent);
                    }
                }
                break;
            case 6:
                AddFriendsActivity addFriendsActivity = (AddFriendsActivity) target;
                SearchUserEntity searchUserEntity2 = (SearchUserEntity) adapter.b.get(position);
                if (searchUserEntity2 != null) {
                    if (view.getId() == R.id.applyBtn) {
                        String string5 = addFriendsActivity.getString(R.string.apply);
                        String string6 = addFriendsActivity.getString(R.string.input_remark);
                        String string7 = addFriendsActivity.getString(R.string.default_input_remark, AppConfig.currentUser().name);
                        String string8 = addFriendsActivity.getString(R.string.input_remark);
                        ConfirmDialog.showInputDialog(addFriendsActivity, string5, string6, string7, string8, 20,
                                new AddFriendApplyCallback(addFriendsActivity, searchUserEntity2, adapter, position));
                    } else if (view.getId() == R.id.avatarView) {
                        View currentFocus2 = addFriendsActivity.getCurrentFocus();
                        if (currentFocus2 == null) {
                            currentFocus2 = new View(addFriendsActivity);
                        }
                        InputMethodManager inputMethodManager2 = (InputMethodManager) addFriendsActivity.getSystemService("input_method");
                        if (inputMethodManager2 != null) {
                            IBinder windowToken2 = currentFocus2.getWindowToken();
                            inputMethodManager2.hideSoftInputFromWindow(windowToken2, 0);
                        }
                        Intent intent2 = new Intent(addFriendsActivity, UserDetailActivity.class);
                        intent2.putExtra("uid", searchUserEntity2.data.uid);
                        // isFriend is the inverse of showApply: a row with showApply true is
                        // passed as isFriend false.
                        intent2.putExtra("isFriend", !searchUserEntity2.showApply);
                        intent2.putExtra("vercode", searchUserEntity2.data.vercode);
                        addFriendsActivity.startActivity(intent2);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(f_2 adapter, View view, int position) {
        // Every child click goes through EnvelopeDialogLauncher with an ItemClickAction built from
        // the activity, adapter, position and the constant 8.
        SearchMsgResultActivity searchMsgResultActivity = (SearchMsgResultActivity) target;
        EnvelopeDialogLauncher.launch(view, new ItemClickAction(searchMsgResultActivity, adapter, position, 8));
    }

    public void onUserSearched(int code, String msg, SearchUserEntity data) {
        LoginPresenter loginPresenter = (LoginPresenter) target;
        if (code == 200) {
            Reference viewReference = loginPresenter.viewRef;
            if (viewReference.get() != null) {
                ((SearchUserView) viewReference.get()).showUser(data);
            }
        } else {
            // Any code other than 200 logs msg with 2 as the first argument and updates no view.
            AppLogger.instance.log(2, msg);
        }
    }

    @Override
    public void onSwitchChanged(SwitchView view, boolean isChecked) {
        WKThemeSettingActivity.onThemeSwitchChanged((WKThemeSettingActivity) target, isChecked);
    }

    @Override
    public void d(u0_2 image) {
        try {
            try {
                AutoCloseable autoCloseableD = image.d();
                if (autoCloseableD != null) {
                    com.google.android.material.sidesheet.a_2.d();
                    androidx.camera.core.b1_2.e("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + autoCloseableD);
                    autoCloseableD.close();
                }
            } catch (IllegalStateException unused) {
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows the checked exception from close() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
