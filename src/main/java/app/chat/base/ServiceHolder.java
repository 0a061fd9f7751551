package app.chat.base;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Server endpoint that records the URL of a file the app has just uploaded. */
public interface ServiceHolder {
    @POST("file/url")
    Observable<CommonResponse> postUrl(@Body JSONObject body);
}
