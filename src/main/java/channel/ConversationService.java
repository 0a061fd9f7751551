package channel;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import retrofit2.http.POST;

/** Retrofit API of the conversation list. */
public interface ConversationService {
    @POST("conversation/sync")
    Observable<List<JSONObject>> query();
}
