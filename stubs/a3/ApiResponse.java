// Stand-in for an obfuscated HTTP helper library (not served here): one answer of a signed API request.
package a3;

/** Answer of a request: status code, message, request path, cost in ms and per-host stats. */
public class ApiResponse {
    public int code;
    public String message = "";
    public String requestPath;
    public long cost;
    public ResponseStats stats = new ResponseStats();

    public int getCode() { return code; }
    public String getMessage() { return message == null ? "" : message; }
    public String getRequestPath() { return requestPath; }
    public long getCost() { return cost; }
    public ResponseStats getStats() { return stats; }
}
