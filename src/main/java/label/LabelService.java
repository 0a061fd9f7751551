package label;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** HTTP API of the user's contact labels. */
public interface LabelService {
    @POST("label")
    Observable<CommonResponse> addLabel(@Body JSONObject body);
}
