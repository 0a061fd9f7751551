package app.user;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/** HTTP API of the current user's profile. */
public interface UserService {
    @PUT("user/current")
    Observable<CommonResponse> updateInfo(@Body JSONObject body);
}
