package filetask;

import app.download2.DownloadStatus2;

/** A file transfer task: id, path and progress, reported to download listeners as a status. */
public class FileTask extends DownloadStatus2 {
    public String path;
    public int progress;
    public int status;

    public FileTask(int id) {
        super(id);
    }
}
