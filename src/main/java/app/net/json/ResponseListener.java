/*
 * Result callback with separate success and error-code paths for a request.
 */
package app.net.json;

public interface ResponseListener {
	void onSuccess(Object o);
	void onError2(int code, String msg);
}
