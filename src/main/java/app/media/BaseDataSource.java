package app.media;

import android.net.Uri;

import java.io.IOException;

/** Base of the readable data sources: open a spec, read, close; keeps the transfer in progress and its byte count. */
public abstract class BaseDataSource {
    public final boolean isNetwork;
    /** The spec being transferred, null when none. */
    public DataSpec transferSpec;
    public long bytesTransferred;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract long open(DataSpec dataSpec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract void close() throws IOException;

    public abstract Uri getUri();

    /** Before an open: no transfer counted yet. */
    protected final void prepare() {
        transferSpec = null;
        bytesTransferred = 0;
    }

    /** The open succeeded: the transfer of dataSpec begins. */
    protected final void transferInitializing(DataSpec dataSpec) {
        transferSpec = dataSpec;
    }

    protected final void bytesTransferred(int count) {
        bytesTransferred += count;
    }

    protected final void transferEnded() {
        transferSpec = null;
    }
}
