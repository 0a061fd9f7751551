package readreport;

import java.util.ArrayList;

/** A batch of message ids of one channel whose read receipts are to be reported. */
public class ReadReportTask {
    public final String channelId;
    public final byte channelType;
    public final ArrayList<String> messageIds = new ArrayList<>();

    public ReadReportTask(String channelId, byte channelType) {
        this.channelId = channelId;
        this.channelType = channelType;
    }
}
