/*
 * Network-backed model for scan handling and contact sync, built on WKBaseModel's request and
 * createService. handleScanResult sorts a scanned string into three paths: a business code ending
 * in the company license key is resolved through ScanApi, a web address opens in a web view, and
 * any other text opens a plain result page. The remaining methods build small JSON bodies or
 * version numbers and send them through request to the friend or group services. md5Key supplies
 * the license key that the QR generator and this scan check both derive from the company code.
 */
package app.scanner;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.a0_2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppConfig2;
import com.chat.base.racing.models.BootInfo;
import com.chat.scan.R;
import com.chat.scan.WKScanActivity;
import com.chat.scan.WKScanOtherResultActivity;
import com.chat.scan.entity.ScanResult;
import com.chat.uikit.group.service.entity.GroupMember;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import io.reactivex.rxjava3.core.Observable;

import account.CallbackAdapter;
import app.ui.MultiDelegate;
import friend.ConversationService;
import group.GroupService;
import handlers.ScanRequestCallback;
import app.net.json.ResultCallback;
import app.subtitle.QrDecodeTask;
import screen.QrScanContext;
import app.chat.ui.TabCallbacks;
import app.menu.AppLogger;
import app.menu.ListUtils;
import work.WorkQueue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ScanModel — 扫码业务逻辑
 *
 * 职责：
 * - handleScanResult()  处理扫码后的分发逻辑
 * - syncFriends()       增量同步好友列表
 * - syncGroupMembers()  增量同步群成员
 * - addFriend()         发送好友申请
 * - updateFriendSetting() 更新好友设置
 * - updateGroupSetting()  更新群设置
 * - updateMemberAttribute() 更新群成员属性
 * - md5Key()            计算 license_id 的 MD5
 */
public final class ScanModel extends WKBaseModel {

    /** mode 2 时为主线程 Handler，其他 mode 为 WorkQueue；处理扫码结果时保存分发目标 */
    public Object target;

    /**
     * Mode 2 makes target a main-looper Handler, and every other mode makes it a WorkQueue(1).
     * handleScanResult later replaces target with its delegate.
     */
    public ScanModel(int mode) {
        super();
        switch (mode) {
            case 2:
                target = new Handler(Looper.getMainLooper());
                return;
            default:
                target = new WorkQueue(1);
                return;
        }
    }

    /**
     * handleScanResult — 根据扫码结果类型分发处理
     * <p>
     * 支持类型：/v1/qrcode 业务码、http(s)/www 网址、其他文本
     *
     * @param activity   扫码 Activity（用于跳转和 Toast）
     * @param result     扫码解析得到的原始字符串
     * @param delegate   跳转目标（kind 为 1 时是 WKScanActivity，否则是 QrDecodeTask）
     */
    public void handleScanResult(QrScanContext activity, String result, MultiDelegate delegate) {
        // The delegate's kind decides how its value is cast below: 1 means a WKScanActivity, and
        // anything else means a QrDecodeTask.
        this.target = delegate;
        Log.d("ScanUtils", "handleScanResult: 解析结果：" + result);
        // Null or empty input only shows the invalid-QR toast; the scanner reads again.
        if (TextUtils.isEmpty(result)) {
            AppLogger.INSTANCE.show(activity.getString(R.string.invalide_qr));
            // Only a live scan page is told to resume; an image decode just gets the toast.
            if (activity instanceof WKScanActivity) ((WKScanActivity) activity).resumeScan();
            return;
        }
        // The marker may appear anywhere in the text, so a web address containing /v1/qrcode also
        // takes this branch and must carry the license suffix.
        boolean containsVqrcode = result.contains("/v1/qrcode");
        // 判断是否是业务生成的二维码
        if (containsVqrcode) {
            String companyCode = AppConfig.getInstance().defaultCompanyCode;
            String md5 = md5Key(companyCode);
            // 业务二维码以 license_id 参数结尾
            String licenseSuffix = "?license_id=" + md5;
            Log.d("ScanUtils", "handleScanResult: 是否是匹配到业务的网址：" + containsVqrcode);

            // For example, with key k, /v1/qrcode/x?license_id=k passes. The same text with
            // another key, or with extra trailing characters, is rejected.
            if (result.endsWith(licenseSuffix)) {
                BootInfo demoModel = AppConfig.getBootInfo();
                // Without boot info, no request is sent and nothing else happens: no toast and no
                // resumeScan.
                if (demoModel != null) {
                    // The API base is joined to the scanned text with no separator, so the text
                    // acts as a path relative to that base.
                    String codeUrl = demoModel.getApiUrl() + result;

                    Observable<ScanResult> apiResultObservable = WKBaseModel.createService(ScanApi.class)
                            .fetchScanResult(codeUrl);

                    //调用接口获取扫描二维码的结果内容
                    request(apiResultObservable, new ScanRequestCallback(1, this, activity));
                }
            } else {
                // license_id 不匹配，提示二维码不合法
                AppLogger.INSTANCE.show(activity.getString(R.string.invalide_qr));
                if (activity instanceof WKScanActivity) ((WKScanActivity) activity).resumeScan();
            }
        } else {
            // 判断是否是 http 开头的网址，应该用 WebView 打开
            if (result.startsWith("HTTP") || result.startsWith("http") || result.startsWith("www") || result.startsWith("WWW")) {
                switch (delegate.kind) {
                    case 1: {
                        WKScanActivity scanActivity = (WKScanActivity) delegate.value;
                        Intent intent = new Intent(scanActivity, WKWebViewActivity.class);
                        intent.putExtra("url", result);
                        scanActivity.startActivity(intent);
                        // The scan page closes after launching the web view, while the decode-task
                        // branch leaves its activity open.
                        scanActivity.finish();
                        break;
                    }
                    default: {
                        QrDecodeTask decodeTask = (QrDecodeTask) delegate.value;
                        Intent intent = new Intent(decodeTask.activity, WKWebViewActivity.class);
                        intent.putExtra("url", result);
                        decodeTask.activity.startActivity(intent);
                        break;
                    }
                }
            } else {
                //跳转到其他扫码结果的内容显示界面
                switch (delegate.kind) {
                    case 1: {
                        WKScanActivity scanActivity = (WKScanActivity) delegate.value;
                        Intent intent = new Intent(scanActivity, WKScanOtherResultActivity.class);
                        intent.putExtra("result", result);
                        scanActivity.startActivity(intent);
                        scanActivity.finish();
                        break;
                    }
                    default: {
                        QrDecodeTask decodeTask = (QrDecodeTask) delegate.value;
                        Intent intent = new Intent(decodeTask.activity, WKScanOtherResultActivity.class);
                        intent.putExtra("result", result);
                        decodeTask.activity.startActivity(intent);
                        break;
                    }
                }
            }
        }
    }

    /**
     * syncFriends — 增量同步好友列表，以本地保存的同步版本号为起点
     *
     * @param cb 完成回调
     */
    public void syncFriends(TabCallbacks cb) {
        // The sync version is kept per user in preferences and read as 0 when missing, so a first
        // sync sends version 0.
        String key = android.support.v4.media.session.f_2.B(AppConfig.getUid(), "_friend_sync_version");
        long version = AppConfig2.getInstance().preferences.getLong(key, 0L);
        // The stored version is sent together with 1000 and 1. The callback receives this model,
        // the preference key and cb.
        request(WKBaseModel.createService(ConversationService.class).syncFriends(version, 1000, 1),
                new top.zibin.luban.io.a_2(this, 17, key, cb));
    }

    /**
     * syncGroupMembers — 从本地最大版本号开始增量同步群成员（每次最多 1000 条）
     *
     * @param groupNo 群号
     * @param end     完成回调
     */
    public synchronized void syncGroupMembers(String groupNo, ResultCallback end) {
        long version = 0;
        long startTime = System.currentTimeMillis();
        // Starts from the highest member version already stored locally for this group under
        // channel type 2, the same type that toChannelMembers writes.
        version = WKIM.getInstance().getChannelMembersManager().getMaxVersion(groupNo, (byte) 2);
        long endTime = System.currentTimeMillis();
        Log.d("GroupModel", "groupMembersSync: version===" + version + "  查询版本耗时：" + (endTime - startTime));

        long s = version;
        // Up to 1000 members after that version are requested. The callback gets the group number,
        // the time the version lookup ended, and end. Because the method is synchronized, two
        // calls on this model cannot run it at once.
        request(WKBaseModel.createService(GroupService.class).syncMembers(groupNo, 1000, s), new a0_2(this, groupNo, endTime, end));
    }

    /**
     * toChannelMembers — 将 GroupMember 列表转换为 WKChannelMember 列表
     * <p>
     * 字段映射：uid→memberUID、remark→memberRemark、name→memberName
     * 特殊处理：robot==1 且 username 非空时，memberName 取 username
     */
    public static ArrayList<WKChannelMember> toChannelMembers(ScanModel scanModel, List<GroupMember> list) {
        // An empty list returns an empty result. Otherwise each member is copied field by field,
        // with channel type fixed at 2 and the vercode kept in extraMap under code.
        ArrayList<WKChannelMember> members = new ArrayList<>(list.size());
        if (!ListUtils.isEmpty(list)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WKChannelMember member = new WKChannelMember();
                member.memberUID = list.get(i).uid;
                member.memberRemark = list.get(i).remark;
                member.memberName = list.get(i).name;
                member.channelID = list.get(i).group_no;
                member.channelType = 2;
                member.isDeleted = list.get(i).is_deleted;
                member.version = list.get(i).version;
                member.role = list.get(i).role;
                member.status = list.get(i).status;
                member.memberInviteUID = list.get(i).invite_uid;
                member.robot = list.get(i).robot;
                member.forbiddenExpirationTime = list.get(i).forbidden_expir_time;
                // For example, robot 1 with username helper and name Helper Bot stores helper as
                // memberName. A non-robot keeps its name even when it has a username.
                if (member.robot == 1 && !TextUtils.isEmpty(list.get(i).username)) {
                    member.memberName = list.get(i).username;
                }
                member.updatedAt = list.get(i).updated_at;
                member.createdAt = list.get(i).created_at;
                Map<String, Object> extraMap = new HashMap<>();
                extraMap.put("code", list.get(i).vercode);
                member.extraMap = extraMap;
                members.add(member);
            }
        }
        return members;
    }

    /**
     * updateGroupSetting — 调用 API 更新群设置的一个字段
     */
    public void updateGroupSetting(String groupNo, String type, int status, ResultCallback back) {
        JSONObject jsonObject = new JSONObject();
        // The body holds just one field; for example, type x with status 1 gives {"x":1}.
        jsonObject.put(type, status);
        request(WKBaseModel.createService(GroupService.class).updateSetting(groupNo, jsonObject), new CallbackAdapter(back, 5));
    }

    /**
     * updateFriendSetting — 调用 API 更新好友设置的一个字段
     */
    public void updateFriendSetting(String friendNo, String type, int status, ResultCallback back) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(type, status);
        // This is the same single-field body as updateGroupSetting, sent to the friend service for
        // friendNo.
        request(WKBaseModel.createService(ConversationService.class).updateSetting(friendNo, jsonObject), new CallbackAdapter(back, 3));
    }

    /**
     * addFriend — 发送加好友申请
     *
     * @param toUid   目标用户 uid
     * @param code    验证码（vercode）
     * @param remark  好友申请说明
     * @param back    结果回调
     */
    public void addFriend(String toUid, String code, String remark, ResultCallback back) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("to_uid", toUid);
        jsonObject.put("remark", remark);
        jsonObject.put("vercode", code);
        request(WKBaseModel.createService(ConversationService.class).applyFriend(jsonObject), new CallbackAdapter(back, 2));
    }

    /**
     * updateMemberAttribute — 更新群成员属性
     *
     * @param groupNo  群号
     * @param memberUID 目标成员 uid
     * @param type     action 值
     * @param value    key 值
     * @param callback 结果回调
     */
    public void updateMemberAttribute(String groupNo, String memberUID, int type, int value, ResultCallback callback) {
        JSONObject requestJson = new JSONObject();
        // Note the mapping: type goes under action and value goes under key. For example, type 1
        // and value 2 give action 1 and key 2 for member_uid.
        requestJson.put("action", type);
        requestJson.put("key", value);
        requestJson.put("member_uid", memberUID);
        request(WKBaseModel.createService(GroupService.class).updateMember(groupNo, requestJson), new CallbackAdapter(callback, 4));
    }

    /**
     * md5Key — 计算 license_id（MD5 十六进制串的第 8-23 位，共 16 字符）
     *
     * @param input 公司编码（AppConfig.getInstance().defaultCompanyCode）
     * @return 16 字符的 key，失败返回 null
     */
    public static String md5Key(String input) {
        if (input == null) {
            Log.e("ScanUtils", "输入字符串为 null");
            return null;
        }

        final MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("ScanUtils", "MD5 算法不可用", e);
            return null;
        }

        final byte[] digest = messageDigest.digest(input.getBytes());
        final StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Each of the 16 digest bytes, negative ones included, prints as exactly two lowercase
            // hex digits: 10 becomes 0a and -1 becomes ff. The string is therefore always 32
            // characters, and the substring below cannot go out of range.
            sb.append(String.format("%02x", b));
        }
        String s = sb.toString();
        //取 32 位十六进制串的第 8-23 位
        return s.substring(8, 24);
    }

    /**
     * Leaves target null until handleScanResult sets it. ScanModelHolder's shared instance is
     * built with this constructor.
     */
    public ScanModel() {}
}
