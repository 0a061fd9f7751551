/*
 * An OkHttp interceptor that adds common headers to each request. Paths without "/health" also get
 * a corrected timestamp and a signature built from that timestamp, the path and a random
 * 8-character key. The constructor builds the static headers once from stored config, device and
 * app info. After each response it updates the shared timeDelta from the server's timestamp
 * header, and after common/appconfig responses it saves the delta for the next instance's
 * constructor.
 */
package network.interceptor;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AppConfig2;
import language.LanguageUtil;
import v4.AppInfo2;
import v4.AppInfoHolder;

/**
 * 网络拦截器，为请求添加公共请求头、时间戳和签名，并根据服务器返回的时间戳校正时间差
 */
public final class ApiHeaderInterceptor implements Interceptor {
    /**
     * 静态请求头，如 token、deviceid、os 等
     */
    public final ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();
    /**
     * 随机数生成器，用于签名
     */
    public final Random random = new Random();
    /**
     * 缓存的时间戳偏移量（服务器时间 - 本地时间），单位毫秒
     */
    public volatile long timeDelta;
    /**
     * 语言类型
     */
    public int language;

    /**
     * Token, language and the other values are read only here; later changes reach requests only
     * through the public headers map.
     */
    public ApiHeaderInterceptor() {
        // 1. 从 SP 读取之前保存的时间差，没有则为 0
        this.timeDelta = AppConfig2.getInstance().preferences.getLong("timeDelta", 0L);

        SharedPreferences preferences = AppConfig2.getInstance().preferences;
        int type = 0;
        int savedLanguage = preferences.getInt("save_language", 0);
        // 2 and 3 pass straight through, other nonzero values are logged and kept, and 0 stays 0,
        // so type always ends equal to savedLanguage.
        if (savedLanguage == 2) {
            type = 2;
        } else if (savedLanguage == 3) {
            type = 3;
        } else if (savedLanguage != 0) {
            Log.e("MultiLanguageUtil", "getLanguageType" + savedLanguage);
            type = savedLanguage;
        }
        language = type;
        // 2. 初始化静态头
        this.headers.put("token", AppConfig.getToken());
        this.headers.put("model", Build.MODEL);
        this.headers.put("os", "Android");
        AppInfo2 appInfo = AppInfoHolder.appInfo;
        this.headers.put("appversion", appInfo.versionName);
        this.headers.put("deviceid", AppConfig.getDeviceId());
        this.headers.put("package", appInfo.packageName);
        // 语言类型为 0 时跟随系统语言
        String lang = "en";
        // With language 0 the system locale decides; otherwise only 2 gives "cn", and 3 or any
        // other value sends "en".
        if (language == 0 ? LanguageUtil.isSystemChinese() : language == 2) {
            lang = "cn";
        }
        this.headers.put("lang", lang);

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // 注入静态请求头
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String value = entry.getValue();
            // Empty values are skipped, so an empty token adds no token header at all.
            if (!TextUtils.isEmpty(value)) {
                builder.addHeader(entry.getKey(), value);
            }
        }
        String requestId = UUID.randomUUID().toString().replace("-", "");
        long currentTimeMillis = System.currentTimeMillis();
        // The id is the 32 hex characters of a UUID without dashes, then the millisecond time,
        // then a literal 1.
        builder.addHeader("request-id", requestId + currentTimeMillis + "1");
        // --- 核心业务逻辑开始 ---
        HttpUrl url = request.url();

        String host = url.scheme() + "://" + url.host();
        String realHost = AppConfig.baseUrl.replace(host, "");
        String encodedPath = url.encodedPath();//接口路径
        if (!TextUtils.isEmpty(realHost)) {
            encodedPath = encodedPath.replace(realHost, "");
            Log.d("CommonInterceptor", "intercept: 竞速后的host:" + AppConfig.baseUrl + " 加签的路径：" + encodedPath);
        }
        if (!encodedPath.contains("/health")) {
            // 3. 生成签名和时间戳
            // 计算修正后的时间戳 = 本地时间 + 时间差 (修正本地时钟的快慢)
            long timeWithDelta = System.currentTimeMillis() + timeDelta;
            Log.d("CommonInterceptor", "genSign 时间差:" + timeDelta + " ,校正后的时间戳:" + timeWithDelta);
            // 5. 注入关键 Header
            builder.addHeader("timestamp", String.valueOf(timeWithDelta));

            StringBuilder sb1 = new StringBuilder(8);
            for (int i = 0; i < 8; i++) {
                // nextInt(62) indexes the whole 62-character alphabet of upper and lower letters
                // and digits.
                sb1.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
            }
            String randomKey = sb1.toString();
            // 4. 计算签名 (Sign = MD5(timestamp + path + randomKey))
            // 拼接顺序为 时间戳 + 方法上接口路由的值 + 随机的8位字符串，然后进行md5加密，然后将随机的8位字符串的前4位拼在md5字符串的最开头，后4位拼在md5字符的最后面
            String md5 = null;
            StringBuilder token = new StringBuilder();
            token.append(timeWithDelta);
            // A single leading slash is dropped before hashing, so /user/x and user/x give the
            // same input.
            token.append(encodedPath.startsWith("/") ? encodedPath.substring(1) : encodedPath);
            token.append(randomKey);
            String unencodedPath = token.toString();
            if (unencodedPath != null) {
                try {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    md.update(unencodedPath.getBytes());
                    byte[] byteData = md.digest();

                    StringBuilder hexString = new StringBuilder();
                    for (byte b : byteData) {
                        // Each digest byte becomes two lowercase hex digits, so the 16-byte digest
                        // yields 32 characters.
                        hexString.append(String.format("%02x", b));
                    }
                    md5 = hexString.toString();
                } catch (NoSuchAlgorithmException e) {
                    // ignore
                }
            }
            String signature = "";
            // The signature is 4 key characters, 32 hex characters and 4 key characters, 40 in
            // all. If MD5 is unavailable, md5 stays null and an empty signature header is sent.
            if (md5 != null) {
                StringBuilder encoderJsonBuilder = new StringBuilder(32);
                encoderJsonBuilder.append(randomKey.substring(0, 4));
                encoderJsonBuilder.append(md5);
                encoderJsonBuilder.append(randomKey.substring(4));
                signature = encoderJsonBuilder.toString();
            }
            builder.addHeader("signature", signature);

            // 覆盖请求，构建完成
            request = builder.build();
        }
        // 构建完成
        if (encodedPath.contains("user/online") || encodedPath.contains("friend/sync")||encodedPath.contains("users/02ea1e989032457d83d85b9b175d4b7b")) {
            // The header dump runs only for the three listed path fragments and prints the token
            // value as ***.
            Headers headers = request.headers();
            Set<String> names = headers.names();
            System.currentTimeMillis();
            for (String name : names) {
                // token 不输出明文
                String header = "token".equalsIgnoreCase(name) ? "***" : headers.get(name);
                Log.d("ResponseExceptionHandle", "请求头名称：" + name + ",请求头参数：" + header);
            }
        }


        Response response = chain.proceed(request);

        String retTimestampStr = response.header("timestamp");
        // Only a non-empty, all-digit timestamp header updates timeDelta; a missing header keeps
        // the old delta.
        if (!TextUtils.isEmpty(retTimestampStr) && TextUtils.isDigitsOnly(retTimestampStr)) {
            try {
                long serverTime = Long.parseLong(retTimestampStr);
                long localTime = System.currentTimeMillis();

                // 计算差值：差值 = 服务器时间 - 本地时间
                timeDelta = serverTime - localTime;
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        // 持久化时间差
        if (encodedPath.contains("common/appconfig")) {
            // The delta is saved only after a common/appconfig response; after other paths the new
            // value lives in memory alone.
            AppConfig2.getInstance().putLong(timeDelta, "timeDelta");
        }
        return response;
    }
}
