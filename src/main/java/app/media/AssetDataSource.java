/*
 * Streams the bytes of a file packaged in the app's assets as a media data source. open turns the
 * URI path into an asset name, opens it through the AssetManager, skips to the requested position
 * and sets how many bytes may be read. read then draws from that stream and counts down the
 * remainder, and close releases the stream. The fields carry this state between calls, so open
 * must succeed before read, while close resets the state whether or not open ran. Failures surface
 * as AssetDataSourceException carrying the cause and a numeric code.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import app.floatwindow.Util;

import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assetManager;
    /**
     * Bytes still allowed to be read; -1 means the length is unknown, so reads stop only at the
     * stream's end.
     */
    public long bytesRemaining;
    public InputStream inputStream;
    public boolean transferStarted;
    public Uri uri;

    public AssetDataSource(Context context) {
        super(false);
        this.assetManager = context.getAssets();
    }

    @Override
    public final void close() throws AssetDataSourceException {
        this.uri = null;
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        } finally {
            this.inputStream = null;
            // transferEnded is reported only when open reached its end, so a close after a failed
            // open does not end a transfer that never started.
            if (this.transferStarted) {
                this.transferStarted = false;
                transferEnded();
            }
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws AssetDataSourceException {
        try {
            Uri uri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = uri;
            String path = uri.getPath();
            path.getClass();
            // Both a "/android_asset/" prefix and a single leading slash are stripped, so
            // "/android_asset/a/b.mp4" and "/a/b.mp4" both open the asset "a/b.mp4".
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            prepare();
            InputStream stream = this.assetManager.open(path, 1);
            this.inputStream = stream;
            // If the stream cannot skip the whole position, for example 40 bytes skipped of 100
            // requested, the position lies beyond the asset and open fails.
            if (stream.skip(position) >= position) {
                long length = dataSpec.length;
                if (length == -1) {
                    int available = this.inputStream.available();
                    this.bytesRemaining = available;
                    // An available() of Integer.MAX_VALUE is treated as an unknown length rather
                    // than as a real count.
                    if (available == Integer.MAX_VALUE) {
                        this.bytesRemaining = -1L;
                    }
                } else {
                    this.bytesRemaining = length;
                }
                this.transferStarted = true;
                transferInitializing(dataSpec);
                return this.bytesRemaining;
            }
            throw new AssetDataSourceException(null, 2008);
        } catch (AssetDataSourceException e) {
            throw e;
        } catch (IOException e) {
            throw new AssetDataSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws AssetDataSourceException {
        int bytesToRead;
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        try {
            if (remaining != -1) {
                // The request is capped by what remains, so with 10 bytes left and a 4096-byte
                // buffer only 10 bytes are read.
                bytesToRead = (int) Math.min(remaining, length);
            } else {
                bytesToRead = length;
            }
            InputStream inputStream = this.inputStream;
            int sdkInt = Util.SDK_INT;
            int read = inputStream.read(buffer, offset, bytesToRead);
            if (read == -1) {
                return -1;
            }
            long remainingNow = this.bytesRemaining;
            if (remainingNow != -1) {
                this.bytesRemaining = remainingNow - read;
            }
            bytesTransferred(read);
            return read;
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
