package cmd;

/** A command message row of the "cmd" table. */
public class CmdEntity {
    public String clientMsgNo;
    public String createdAt;
    public String messageId;
    public int messageSeq;
    public long timestamp;
    public String cmd;
    public String sign;
    public String param;
}
