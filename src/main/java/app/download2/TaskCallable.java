/*
 * Runs one of several background jobs chosen by token on the stored value and returns its result.
 * Token 0 passes a CompletedStatus path through CryptoUtils.decrypt, 1 returns d() from its object
 * and then clears h, 2 lists the files under the user download folder, 3 hands out the next alarm
 * id from the WorkManager preference table, and any other token fills sender nicknames on envelope
 * entries. Each branch casts value to its own type, so callers must pair the token with a matching
 * value.
 */
package app.download2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.chat.base.config.AppConfig;
import com.chat.velmetix.model.EnvelopeReceivedList;
import com.chat.uikit.chat.ChooseFileActivity;
import com.lorvevan.wukongim.db.ChannelDBManager;
import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import m7.ActionCallback;
import app.work.Preference;
import v4.AppInfoHolder;
import app.menu.CryptoUtils;

public final class TaskCallable implements Callable {

    public final Object value;
    public final int token;

    public TaskCallable(Object value, int token) {
        this.token = token;
        this.value = value;
    }

    @Override
    public final Object call() {
        Object object = this.value;
        switch (this.token) {
            case 0:
                String encryptedPath;
                DownloadStatus2 originalStatusToNotify = (DownloadStatus2) object;
                // Starts empty so that when CryptoUtils.decrypt throws IOException or returns an
                // empty string, filePath keeps its original value.
                String decryptedPath = "";
                try {
                    encryptedPath = ((CompletedStatus) originalStatusToNotify).filePath;
                    decryptedPath = CryptoUtils.decrypt(encryptedPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("DownloadManager", "notifyListeners: Decryption error for ID " + originalStatusToNotify.id, e);
                }

                if (!TextUtils.isEmpty(decryptedPath)) {
                    ((CompletedStatus) originalStatusToNotify).filePath = decryptedPath;
                }
                // Returns the same status object changed in place, so DownloadManager's statuses
                // map holds the new path as well.
                return originalStatusToNotify;
            case 1:
                com.bugsnag.android.internal.remoteconfig.c_2 remoteConfig = (com.bugsnag.android.internal.remoteconfig.c_2) object;
                // The finally block clears h while holding the lock g, even when d() throws.
                try {
                    return remoteConfig.d();
                } finally {
                    synchronized (remoteConfig.g) {
                        remoteConfig.h = null;
                    }
                }

            case 2:
                ArrayList fileListWithDirectories = new ArrayList<>();
                DownloadManager downloadManager = DownloadManager.getInstance();
                // Resolves the same folder as getDownloadDir without a subfolder,
                // filesDir/<folderName>/file, falling back to filesDir when it cannot be created;
                // the manager's folderName and context are filled lazily here too.
                String rootDirectory = "file";
                if (TextUtils.isEmpty((String) downloadManager.folderName)) {
                    downloadManager.folderName = AppConfig.getUserFolder();
                }
                if ((Context) downloadManager.context == null) {
                    downloadManager.context = AppInfoHolder.app.getCurrent().getApplicationContext();
                }
                File baseDir = new File(((Context) downloadManager.context).getFilesDir(), downloadManager.folderName + File.separator + rootDirectory);
                String filesDirPath = !baseDir.exists() ? baseDir.mkdirs() ? baseDir.getPath() : ((Context) downloadManager.context).getFilesDir().getPath() : baseDir.getPath();

                File directoriesRoot = new File(filesDirPath);
                // When the resolved path is not a directory the list is returned empty.
                if (directoriesRoot.exists() && directoriesRoot.isDirectory()) {
                    ChooseFileActivity.collectAppFiles(directoriesRoot, fileListWithDirectories);
                    if (!fileListWithDirectories.isEmpty()) {
                        Collections.sort(fileListWithDirectories, new androidx.coordinatorlayout.widget.g_2(8));
                    }
                }
                return fileListWithDirectories;

            case 3:
                // Reads next_alarm_manager_id, with 0 when unset, saves the following value and
                // returns the one read; a stored 41 returns 41 and saves 42.
                ActionCallback insertOrReplaceRunnable = (ActionCallback) object;
                WorkDatabase workDatabase = (WorkDatabase) insertOrReplaceRunnable.workDatabase;
                String keyNextAlarmId = "next_alarm_manager_id";
                Long storedId = workDatabase.preferenceDao().getLongValue(keyNextAlarmId);
                int currentId;
                if (storedId != null) {
                    // The cast keeps only the low 32 bits of the stored long.
                    currentId = (int) storedId.longValue();
                } else {
                    currentId = 0;
                }
                // Wraps around to 0 once the maximum id has been used
                int nextId = currentId != Integer.MAX_VALUE ? currentId + 1 : 0;
                workDatabase.preferenceDao().insertPreference(new Preference(keyNextAlarmId, (long) nextId));
                return currentId;

            default:
                // Fills senderNickname in place and returns the same list. Channel type 1 uses the
                // sender's channel remark, else its name; other types use the member's remark,
                // then memberRemark, then memberName. Entries with no matching record keep their
                // current nickname.
                List<EnvelopeReceivedList.EnvelopeList> envelopes = (List<EnvelopeReceivedList.EnvelopeList>) object;
                Iterator<EnvelopeReceivedList.EnvelopeList> iterator = envelopes.iterator();

                while (iterator.hasNext()) {
                    EnvelopeReceivedList.EnvelopeList envelope = iterator.next();
                    WKChannel channel;
                    if (envelope.channelType == 1) {
                        channel = ChannelDBManager.getInstance().query(envelope.senderUid, envelope.channelType);
                        if (channel != null) {
                            if (!TextUtils.isEmpty(channel.channelRemark)) {
                                envelope.senderNickname = channel.channelRemark;
                            } else {
                                envelope.senderNickname = channel.channelName;
                            }
                        }
                    } else {
                        WKChannelMember member = ChannelMembersDbManager.getInstance().query(envelope.channelId, envelope.channelType, envelope.senderUid);
                        if (member != null) {
                            if (!TextUtils.isEmpty(member.remark)) {
                                envelope.senderNickname = member.remark;
                            } else if (!TextUtils.isEmpty(member.memberRemark)) {
                                envelope.senderNickname = member.memberRemark;
                            } else {
                                envelope.senderNickname = member.memberName;
                            }
                        }
                    }
                }

                return envelopes;
        }
    }
}
