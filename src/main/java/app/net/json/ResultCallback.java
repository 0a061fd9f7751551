/*
 * Callback taking a status code and message; LoginCallback treats 200 as success.
 */
package app.net.json;

public interface ResultCallback {
	
	void onResult(int code, String message);
}
