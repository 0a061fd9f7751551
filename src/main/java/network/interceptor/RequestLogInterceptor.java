/*
 * Times each request through the rest of the OkHttp chain and logs through Logger2 in three cases:
 * the call takes over 2000 ms, the response is unsuccessful, or proceeding throws. Failure logs
 * carry the URL, method, request-id header and a body summary from getBodyLog. That summary skips
 * one-shot, multipart and oversized bodies and caps form bodies at 50 parameters. The response and
 * any exception pass through unchanged.
 */
package network.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import logging.Logger2;

/**
 * 网络日志拦截器，记录响应过慢的请求以及失败请求的详细信息
 */
public final class RequestLogInterceptor implements Interceptor {

    public RequestLogInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // --- 核心业务逻辑开始 ---
        Response response = null;
        try {
            long requestTime = System.currentTimeMillis();
            response = chain.proceed(request);
            long responseTime = System.currentTimeMillis();
            // Elapsed time is wall-clock milliseconds around proceed, so a 2500 ms call is logged
            // and one of exactly 2000 ms is not.
            long consumeTime = responseTime - requestTime;
            if (consumeTime > 2000L) {
                HttpUrl url = request.url();
                String requestId = request.header("request-id");
                if (requestId == null) requestId = "";
                Logger2.log("接口响应时间:::" + consumeTime + " =====  url::" + url + "  request-id::" + requestId);
            }
            // isSuccessful covers only codes 200 to 299, so a redirect or a 404 also produces a
            // failure log.
            if (!response.isSuccessful()) {
                logRequestFailure(request, null); // null 表示是 HTTP 状态码错误，非异常
            }
            return response;
        } catch (Exception e) {
            // The failure is logged and the same exception rethrown, so callers still see the
            // original error.
            logRequestFailure(request, e);
            throw e;
        }
    }

    /**
     * 统一处理请求失败时的日志记录
     */
    public static void logRequestFailure(Request request, Exception exception) {
        HttpUrl url = request.url();
        String method = request.method();
        String body = getBodyLog(request);
        String restid = request.header("request-id");
        String infoMessage = restid == null ? "" : restid;
        String errorInfo = (exception != null)
                ? "exception: " + exception.getMessage()
                : "HTTP Status Error";
        // Locale.US keeps the formatting the same on every device locale.
        String message = String.format(Locale.US,
                "请求路径url:%s,方法类型method:%s,请求参数：%s,request-id:%s,错误信息：%s",
                url.toString(),
                method,
                body,
                infoMessage,
                errorInfo
        );
        Logger2.log(message);
    }

    private static String getBodyLog(Request request) {
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return "";
        }

        // --- 安全防御第一道关：判断是否是一次性请求体 ---
        if (requestBody.isOneShot()) {
            // A one-shot body can be written only once, so copying it here would use up what the
            // network call needs.
            return "[OneShot Content Omitted]";
        }

        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            String mediaType = contentType.toString().toLowerCase(Locale.US);

            // --- 安全防御第二道关：绝不解析 multipart (文件上传/大流) ---
            if (mediaType.contains("multipart/form-data")) {
                return "[multipart content omitted]";
            }

            // contentLength is -1 when the size is unknown, so such bodies pass the 200 KB check
            // and are read in full.
            try {
                // --- 安全防御第三道关：防止 OOM 巨型文本 ---
                long contentLength = requestBody.contentLength();
                // 设定一个阈值 200KB。超过这个大小直接跳过读取，防止瞬间内存飙升
                if (contentLength > 204800L) {
                    return "[Request Body 过大(" + contentLength + " bytes)，已忽略格式化防止OOM]";
                }

                Buffer buffer = new Buffer();
                // The body is copied into a separate buffer, which the code below reads instead of
                // the request.
                requestBody.writeTo(buffer);

                // --- 安全防御第四道关：对 Form 表单参数做上限截取 ---
                if (mediaType.contains("application/x-www-form-urlencoded")) {
                    String formBody = buffer.readUtf8();
                    if (TextUtils.isEmpty(formBody)) return "";

                    // 按照 & 拆分，防止循环累加造成的字符串拼接性能下降
                    String[] pairs = formBody.split("&");

                    // 设定最多只允许记录前 50 个入参
                    int maxParams = 50;
                    int limit = Math.min(pairs.length, maxParams);

                    // 使用 StringBuilder 代替字符串相加，提高性能
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < limit; i++) {
                        // split("=") cuts at every '=', so for a=b=c only b is shown as the value.
                        String[] kv = pairs[i].split("=");

                        builder.append("[");
                        // 解码 key 和 value (如果 value 缺失则只打印 key)
                        builder.append(URLDecoder.decode(kv[0], "UTF-8"));
                        builder.append(":");
                        if (kv.length > 1) {
                            builder.append(URLDecoder.decode(kv[1], "UTF-8"));
                        }
                        builder.append("]");

                        // Commas go only between entries, so three pairs give [a:1],[b:2],[c:3].
                        if (i < limit - 1) {
                            builder.append(",");
                        }
                    }

                    // 如果超过上限，在末尾标记省略
                    if (pairs.length > maxParams) {
                        builder.append(",...(参数过多已截断)");
                    }

                    return builder.toString();
                }

                // --- 正常的 JSON 等文本体提取 ---
                return buffer.readUtf8();
            } catch (Exception e) {
                return "Error reading body: " + e.getMessage();
            }
        }
        // A body without a content type is logged as empty even when it has content.
        return "";
    }
}
