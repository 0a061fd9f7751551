/*
 * Probes one node's health endpoint over HTTP and, when the response is a success, returns that
 * node's address, so a caller can submit several of these and keep whichever answers. On the same
 * request it stores, under "timeDelta" in AppConfig2, the gap between the server's "timestamp"
 * header and the local clock. The node field must be set before call runs.
 */
package app.oss.probe;

import android.text.TextUtils;
import android.util.Log;

import com.chat.base.config.AppConfig2;
import com.chat.base.racing.models.OssInfo;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.log.Logger2;

public final class HealthCheckCallable implements Callable<Object> {
    /**
     * Node to probe; its getIp value is used as the whole URL prefix, so it must carry the scheme
     * and host, or OkHttp rejects the URL.
     */
    public OssInfo.EndpointsDTO.NodeInfo node;

    @Override
    public Object call() throws IOException {
        // A fresh client with 10-second connect, read and write limits is built on every call.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        String url = node.getIp() + "/v1/health";
        try (Response response = client.newCall(new Request.Builder()
                .url(url)
                .get()
                .build()).execute()) {

            // 记录服务器时间与本地时间的差值
            if (!TextUtils.isEmpty(response.header("timestamp")) && TextUtils.isDigitsOnly(response.header("timestamp"))) {
                // Stored as server minus local milliseconds: a header of 1000500 with a local
                // clock of 1000000 stores 500, meaning the server is ahead. A header that is empty
                // or contains any non-digit, such as a minus sign, is skipped.
                long time = Long.parseLong(response.header("timestamp")) - System.currentTimeMillis();
                AppConfig2.getInstance().putLong(time,"timeDelta");
            }
            Log.i("CommonInterceptor", "call: 请求health接口-----------");
            Logger2.debug("ServerIDManager", "短连接竞速请求地址: "+url+", 请求是否成功= "+response.isSuccessful());
            // Only a 2xx status yields the node address; any other status returns null, while
            // connection failures leave execute as IOException.
            if (response.isSuccessful()){
                return node.getIp();
            }
            return null;
        }
    }
}
