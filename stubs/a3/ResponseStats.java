// Stand-in for an obfuscated HTTP helper library (not served here): error counter of a request.
package a3;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the errors seen for one request. */
public class ResponseStats {
    public final AtomicInteger errorCount = new AtomicInteger();

    public AtomicInteger getErrorCount() { return errorCount; }
}
