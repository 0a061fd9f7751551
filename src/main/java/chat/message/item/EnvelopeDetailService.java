package chat.message.item;

import com.chat.velmetix.model.EnvelopeDetail;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** Retrofit API of a red envelope's detail. */
public interface EnvelopeDetailService {
    @GET("redpacket/{packet_id}")
    Observable<EnvelopeDetail> detail(@Path("packet_id") String packetId);
}
