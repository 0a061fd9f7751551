/*
 * Narrows close from any IOException to five library data-source exception types, so code holding
 * this type need catch only those; the open, read and uri methods come unchanged from l_2.
 */
package app.media;

import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;

/** An HTTP data source; its close reports only data-source failures. */
public interface a0_2 extends l_2 {
    @Override
    void close() throws AssetDataSourceException, ContentDataSourceException, FileDataSourceException,
            HttpDataSourceException, RawResourceDataSourceException;
}
