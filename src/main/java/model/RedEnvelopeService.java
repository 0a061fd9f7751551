/*
 * Retrofit declarations of wallet and red envelope endpoints. RedEnvelopeModel calls getBills with
 * its page size of 20, and sendRedEnvelope with a JSON body it builds from the channel, amount,
 * count, remark and password.
 */
package model;

import com.alibaba.fastjson.JSONObject;
import com.chat.velmetix.model.EnvelopeReceivedList;
import com.chat.velmetix.model.EnvelopeSentList;
import com.chat.velmetix.model.SendEnvelopeResult;
import com.chat.velmetix.model.UserInfo;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit API of red envelopes and the wallet bill. */
public interface RedEnvelopeService {
    /**
     * The uid fills the path segment, so getAccountInfo("42") fetches wallet/account/42.
     */
    @GET("wallet/account/{uid}")
    Observable<UserInfo> getAccountInfo(@Path("uid") String uid);

    /**
     * Paged like the bill list: page_index picks the page and page_size sets its length.
     */
    @GET("redpacket/received")
    Observable<EnvelopeReceivedList> getReceivedRecords(@Query("page_index") int page, @Query("page_size") int size);

    @GET("redpacket/sent")
    Observable<EnvelopeSentList> getSentRecords(@Query("page_index") int page, @Query("page_size") int size);

    /** type 0 all, 1 income, -1 expenditure. */
    @GET("wallet/bills")
    Observable<com.chat.velmetix.model.BillMultiItem> getBills(@Query("type") int type, @Query("page_index") int page, @Query("page_size") int size);

    /**
     * Sent with no body; the packet id goes into the path.
     */
    @POST("redpacket/{packet_id}/claim")
    Observable<com.chat.velmetix.model.ClaimedResult> claim(@Path("packet_id") String packetId);

    @POST("redpacket/send")
    Observable<SendEnvelopeResult> sendRedEnvelope(@Body JSONObject body);
}
