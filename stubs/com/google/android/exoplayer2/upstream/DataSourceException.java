// Stand-in for com.google library (not served here): DataSourceException.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** A data source failure with a reason code (2008 = position out of range). */
public class DataSourceException extends IOException {
    public static final int POSITION_OUT_OF_RANGE = 2008;

    public final int reason;

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }

    public DataSourceException(int reason) { this(null, null, reason); }
    public DataSourceException(Throwable cause, int reason) { this(null, cause, reason); }
    public DataSourceException(String message, int reason) { this(message, null, reason); }
    public DataSourceException() { this(null, null, 2000); }
    public DataSourceException(String message) { this(message, null, 2000); }
    public DataSourceException(Throwable cause) { this(null, cause, 2000); }

    /** True if e or one of its causes is a DataSourceException with reason POSITION_OUT_OF_RANGE. */
    public static boolean isCausedByPositionOutOfRange(IOException e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof DataSourceException && ((DataSourceException) t).reason == POSITION_OUT_OF_RANGE) {
                return true;
            }
        }
        return false;
    }
}
