/*
 * One class implements four unrelated callback interfaces, and each callback casts the shared
 * target to a different owner type. The permission result goes to an InComingFragment, boot info
 * to IDSettingActivity, the app version to WKAboutActivity and channel members to
 * ChannelMemberListFragment. The option flag means something different in each path. An instance
 * therefore works only for the callback that matches the target it was built with, and any other
 * callback fails on the cast.
 */
package app.call.listeners;

import android.app.Activity;
import android.widget.Toast;

import app.boot.BootInfoCallback;
import app.camera.CallEngine;
import app.camera.CallEngineHolder;
import app.floatwindow.PermissionResult;

import callkit.CallManager;

import chat.dispatch.ChannelMemberListFragment;

import com.chat.base.common.PermissionCallback;
import com.chat.base.entity.AppVersion;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.views.NoEventRecycleView;
import com.chat.login.ui.IDSettingActivity;
import com.chat.uikit.group.GroupMemberEntity;
import com.chat.uikit.setting.WKAboutActivity;
import com.norravo.call.R;
import com.norravo.call.activity.InComingFragment;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberListResult;

import java.util.ArrayList;
import java.util.List;

import listener.ConsumerCallback;

public final class ChannelMemberCallback implements ConsumerCallback, BootInfoCallback, IGetChannelMemberListResult, PermissionCallback {
    /**
     * Cast to a different type in each callback, so a mismatched target throws ClassCastException.
     */
    public final Object target;

    public final boolean option;
    public ChannelMemberCallback(Object target, boolean option) {
        this.target = target;
        this.option = option;
    }

    @Override // com.chat.base.common.PermissionCallback
    public void e(PermissionResult result) {
        InComingFragment fragment = (InComingFragment) this.target;
        fragment.getClass();
        // Granted with option true joins the room and then tells the call kit to accept. Granted
        // with option false does nothing.
        if (result.granted) {
            if (option) {
                CallEngine callEngine = CallEngineHolder.instance;
                String roomId = fragment.roomId;
                // The room join starts before acceptIncoming is reported, using the fragment's
                // mediaType and roomId.
                callEngine.joinRoom(fragment.mediaType, roomId);
                CallManager.callKitManager.acceptIncoming();
                return;
            }
            return;
        }
        // Denied: a short toast is shown and the host activity is closed, and a null from
        // getActivity_2 leaves nothing to finish.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.call_kit_per_denine), 0).show();
        Activity realActivity = fragment.getActivity_2();
        if (realActivity == null) {
            return;
        }
        realActivity.finish();
    }

    @Override
    public void f(BootInfo bootInfo) {
        // The option flag and the result are forwarded unchanged to the activity's static handler.
        IDSettingActivity.onBootInfoResult((IDSettingActivity) this.target, this.option, bootInfo);
    }

    @Override
    public void a(AppVersion appVersion) {
        // The same forwarding applies for the app version result.
        WKAboutActivity.z((WKAboutActivity) this.target, this.option, appVersion);
    }

    @Override // com.lorvevan.wukongim.interfaces.IGetChannelMemberListResult
    public void onResult(List<WKChannelMember> list, boolean isFinished) {
        ChannelMemberListFragment channelMemberListFragment = (ChannelMemberListFragment) this.target;
        channelMemberListFragment.getClass();
        // Collects the rows for this result before they are handed to the fragment.
        ArrayList arrayList = new ArrayList();
        int mode = channelMemberListFragment.mode;
        String selfUid = channelMemberListFragment.selfUid;
        // Only in mode 1 with option set is a no-argument GroupMemberEntity put first. It is added
        // only when the current user's membership record exists and its role is non-zero.
        if (mode == 1 && this.option) {
            WKChannelMember member = WKIM.getInstance().getChannelMembersManager().getMember(channelMemberListFragment.channelId, channelMemberListFragment.channelType, selfUid);
            if (member != null && member.role != 0) {
                arrayList.add(new GroupMemberEntity());
            }
        }
        for (WKChannelMember wKChannelMember : list) {
            // Skips null entries, members with non-zero isDeleted, and the current user. For
            // example, [self, A deleted, B] adds only B.
            if (wKChannelMember != null && wKChannelMember.isDeleted == 0 && !wKChannelMember.memberUID.equals(selfUid)) {
                arrayList.add(new GroupMemberEntity(wKChannelMember));
            }
        }
        // Mode 1 replaces the whole list and other modes append to it. After either path the
        // recycler's item count is reset from getItemCount.
        if (channelMemberListFragment.mode == 1) {
            channelMemberListFragment.replaceMembers(arrayList);
        } else {
            channelMemberListFragment.appendMembers(arrayList);
        }
        ((NoEventRecycleView) channelMemberListFragment.recyclerView()).setItemCount(channelMemberListFragment.getItemCount());
    }

}
