package task;

import java.io.File;
import java.util.concurrent.Callable;

/** Checks a file to upload exists, waiting briefly and retrying up to retryCount times (checked at least once). */
public class FileLoadTask implements Callable<File> {
    public final int retryCount;
    public final File file;

    public FileLoadTask(int retryCount, File file) {
        this.retryCount = retryCount;
        this.file = file;
    }

    @Override
    public File call() throws Exception {
        for (int i = 0; i <= Math.max(retryCount, 0); i++) {
            if (file.exists() && file.length() > 0) return file;
            Thread.sleep(200);
        }
        throw new java.io.FileNotFoundException(file.getPath());
    }
}
