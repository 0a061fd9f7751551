/*
 * Handles one DownloadInfo entry of a list per timer run, passing its directory, downloaded-bytes
 * and file-name fields to the WKIM command manager. The counter and timer live in one-element
 * arrays shared with the creator, so progress and cancellation are visible outside the task.
 */
package app.download;

import com.lorvevan.wukongim.WKIM;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public final class CmdTimerTask extends TimerTask {
    public final int[] counter;
    public final ArrayList cmdList;
    public final Timer[] timers;

    public CmdTimerTask(int[] counter, ArrayList cmdList, Timer[] timers) {
        super();
        this.counter = counter;
        this.cmdList = cmdList;
        this.timers = timers;
    }

    @Override  // java.util.TimerTask
    public final void run() {
        // On the run for the last index it cancels the timer and clears the shared slot, but still
        // handles that entry. Example: with 3 entries, the run at counter 2 cancels.
        if (this.counter[0] == this.cmdList.size() - 1) {
            this.timers[0].cancel();
            this.timers[0] = null;
        }
        WKIM.getInstance().getCMDManager().handleCMD(((DownloadInfo) this.cmdList.get(this.counter[0])).dirPath, ((DownloadInfo) this.cmdList.get(this.counter[0])).downloadedBytes, ((DownloadInfo) this.cmdList.get(this.counter[0])).fileName);
        this.counter[0] = this.counter[0] + 1;
    }
}
