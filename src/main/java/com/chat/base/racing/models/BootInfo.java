package com.chat.base.racing.models;

/** What joining a server ID yields: the ID, its OSS record and the raced API and TCP addresses. */
public class BootInfo {
    private String id;
    private OssInfo ossInfo;
    private String apiUrl;
    private String tcpAddress;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public OssInfo getOssInfo() { return ossInfo; }
    public void setOssInfo(OssInfo ossInfo) { this.ossInfo = ossInfo; }
    public String getApiUrl() { return apiUrl; }
    public void setApiUrl(String apiUrl) { this.apiUrl = apiUrl; }
    public String getTcpAddress() { return tcpAddress; }
    public void setTcpAddress(String tcpAddress) { this.tcpAddress = tcpAddress; }

    /** An ID entered as "server-invite" carries an invite code after the first '-'; otherwise none. */
    public String getInviteCodeFromId(String id) {
        if (id == null) return "";
        int dash = id.indexOf('-');
        return dash < 0 ? "" : id.substring(dash + 1);
    }
}
