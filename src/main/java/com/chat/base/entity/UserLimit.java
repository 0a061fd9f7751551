/*
 * Plain data holder for a role name and a set of integer values. They cover friends, messages,
 * uploads, group features and online-state visibility, and each upload value is paired with a Max
 * field. The fields are public and set directly; nothing here checks or interprets them.
 */
package com.chat.base.entity;

public class UserLimit {
    public String roleName;
    public int addFriendEnable;
    public int deleteMessage;
    public int remoteDestruction;
    public int groupSendHelper;
    public int editMessage;
    public int forwardMessage;
    public int uploadPictureOrVideo;
    /**
     * Paired with uploadPictureOrVideo; like every int field here, it stays 0 unless assigned.
     */
    public int uploadPictureOrVideoMax;
    public int uploadDocument;
    public int uploadDocumentMax;
    public int groupActivityRemind;
    public int enableScanMemberAmount;
    public int enableScanMemberOnlineAmount;
    public int createGroup;
    public int enableScanMemberInfo;
    public int hideFriendOnlineState;

    /**
     * Lists every field in declaration order. Only roleName is wrapped in single quotes, so a null
     * name prints as 'null'.
     */
    @Override
    public String toString() {
        return "UserLimit{" +
                "roleName='" + roleName + '\'' +
                ", addFriendEnable=" + addFriendEnable +
                ", deleteMessage=" + deleteMessage +
                ", remoteDestruction=" + remoteDestruction +
                ", groupSendHelper=" + groupSendHelper +
                ", editMessage=" + editMessage +
                ", forwardMessage=" + forwardMessage +
                ", uploadPictureOrVideo=" + uploadPictureOrVideo +
                ", uploadPictureOrVideoMax=" + uploadPictureOrVideoMax +
                ", uploadDocument=" + uploadDocument +
                ", uploadDocumentMax=" + uploadDocumentMax +
                ", groupActivityRemind=" + groupActivityRemind +
                ", enableScanMemberAmount=" + enableScanMemberAmount +
                ", enableScanMemberOnlineAmount=" + enableScanMemberOnlineAmount +
                ", createGroup=" + createGroup +
                ", enableScanMemberInfo=" + enableScanMemberInfo +
                ", hideFriendOnlineState=" + hideFriendOnlineState +
                '}';
    }
}
