package appmodules;

/** Where an opened red envelope came from (channel and message). */
public class EnvelopeSource {
    public String channelId;
    public byte channelType;
    public String clientMsgNo;
}
