/*
 * Splits a raw input into an ID and a trailing invite code, then fetches a config for that ID from
 * a URL template. The response body is decoded together with the ID and parsed by Gson into an
 * OssInfo. Each returned OssInfo carries the request URL and an idExist flag. Network failures and
 * any other thrown error are rethrown with the URL added to the message.
 */
package app.oss.probe;

import android.util.Log;

import com.chat.base.racing.models.OssInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.menu.ListUtils;
import app.log.Logger2;

public final class OssInfoCall implements Callable<OssInfo> {
    /**
     * The template must contain the raw input text itself, because that text is what gets replaced
     * by the encoded ID; otherwise the URL is left unchanged.
     */
    public final String urlTemplate;
    public final String rawInput;

    /**
     * Raw input comes first and the template second, the reverse of the field order; both are
     * Strings, so a swap still compiles.
     */
    public OssInfoCall(String rawInput,String urlTemplate) {
        this.urlTemplate = urlTemplate;
        this.rawInput = rawInput;
    }

    @Override
    public OssInfo call() throws Exception{
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build();

        Log.d("ServerIDManager", urlTemplate + "call: 原始全量输入：" + rawInput);

        String id;
        String inviteCode;

        // Null or empty input skips the split, so the ID keeps that null or empty value and the
        // invite code is empty.
        if (rawInput == null || rawInput.isEmpty()) {
            id = rawInput;
            inviteCode = "";
        } else {
            // 末尾连续的ASCII字母作为邀请码，其余部分为ID
            int splitIndex = rawInput.length() - 1;

            // splitIndex stops on the last non-letter, or at -1 when every char is a letter. For
            // example, "12345abC" stops at index 4, giving ID "12345" and code "abC"; "abc" gives
            // an empty ID; "123" gives an empty code.
            while (splitIndex >= 0) {
                char c = rawInput.charAt(splitIndex);
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    splitIndex--;
                } else {
                    break;
                }
            }

            id = rawInput.substring(0, splitIndex + 1);
            inviteCode = rawInput.substring(splitIndex + 1);
        }

        Log.d("ServerIDManager", urlTemplate + "call: 拆解结果 -> ID: " + id + ", 邀请码: " + inviteCode);

        // Only the ID is encoded, and the invite code never enters the URL: the whole raw input,
        // code included, is swapped for the encoded ID.
        var encodedIdForUrl = ListUtils.encodeId(id);
        // 替换URL模板中的占位符
        String url = urlTemplate.replace(rawInput, encodedIdForUrl);


        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        
        try (Response response = client.newCall(request).execute()) {
            // Fallback result holding only the URL, returned when the body is unusable or the
            // status is not a success.
            OssInfo ossInfo = new OssInfo();
            ossInfo.setUrl(url);
            
            if (response.isSuccessful()) {
                // The same ID that went into the URL is handed to decodeResponse together with the
                // full body text.
                String result = ListUtils.decodeResponse(response.body().string(), id);
                Logger2.info("ServerIDManager", "OssInfoCall success, 请求的url= " + url + ", 响应内容解密后result= " + result);
                
                // Gson returns null for empty text, which leads to the idExist false branch.
                // Malformed JSON throws instead and reaches the general catch below.
                OssInfo realOssInfo = new Gson().fromJson(result, OssInfo.class);
                
                if (realOssInfo != null) {
                    realOssInfo.setUrl(url);
                    realOssInfo.setIdExist(true);
                    return realOssInfo;
                } else {
                    Logger2.error("ServerIDManager", "Gson parsing failed, 请求url= " + url);
                    // 解析失败，但请求是成功的，ID应该不存在或地址无效
                    ossInfo.setIdExist(false);
                    return ossInfo;
                }
            } else {
                int code = response.code();
                Logger2.info("ServerIDManager", "OssInfoCall failed, 请求url= " + url + ", 响应码= " + code);
                // 404或403视为ID在该地址不存在
                ossInfo.setIdExist(code != 404 && code != 403);
                return ossInfo;
            }
        } catch (IOException e) {
            // This catch must come before the general one, because IOException is itself an
            // Exception, and Java rejects a subclass catch placed after its superclass.
            Logger2.error("ServerIDManager", "OssInfoCall threw IOException for url: " + url + ", exception: " + e.getMessage());
            throw new IOException("请求失败, url: " + url, e);
        } catch (Exception e) {
            // 捕获任何其他异常，例如Gson解析在外部被捕获
            Logger2.error("ServerIDManager", "OssInfoCall threw a general Exception for url: " + url + ", exception: " + e.getMessage());
            throw new Exception("处理失败, url: " + url, e);
        }
    }
}
