/*
 * Holds the shared RetrofitHolder and makes an SSLSocketFactory from a fresh context with the
 * platform default key and trust managers.
 */
package app.net.json;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public abstract class SslHelper {
    public static final RetrofitHolder retrofitHolder = new RetrofitHolder();


    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
