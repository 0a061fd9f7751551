/*
 * Retrofit interface for the common, channel, user and video-call endpoints. Each method maps to
 * one HTTP call and returns an RxJava Observable of the parsed body. CommonModel and
 * ChannelInfoLoader obtain it through createService and hand each Observable to request.
 */
package com.chat.base.common;

import com.chat.base.entity.AppModule;
import com.chat.base.entity.AppVersion;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.RTCModule;
import com.chat.base.entity.RTCRoomInfo;
import com.chat.base.entity.StickerEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.entity.WKChannelState;
import com.chat.base.views.captcha.CaptchaSliderView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface CommonApi {
    @GET("common/appconfig")
    Observable<WKAPPConfig> getAppConfig();

    @GET("common/appmodule")
    Observable<List<AppModule>> getAppModules();

    @GET("common/appversion/android/{version}")
    Observable<AppVersion> getAppVersion(@Path("version") String version);

    @GET("common/smscaptcha")
    Observable<CaptchaSliderView.CaptchaDataResponse> getSmsCaptcha();

    /**
     * Both path parts are written into the URL as text, so a channel type byte of 2 becomes the
     * segment "2".
     */
    @GET("channels/{channelID}/{channelType}")
    Observable<ChannelInfoEntity> getChannelInfo(@Path("channelID") String channelId, @Path("channelType") byte channelType);

    @GET("common/sticker/sync")
    Observable<List<StickerEntity>> syncStickers(@Query("version") String version);

    @GET("channel/state")
    Observable<WKChannelState> getChannelState(@Query("channel_id") String channelId, @Query("channel_type") byte channelType);

    @GET("common/captcha")
    Observable<CaptchaSliderView.CaptchaDataResponse> getCaptcha();

    /**
     * The expire query is an int; the only shown caller passes 7 * 24 * 60 * 60 = 604800.
     */
    @GET("user/jgtoken")
    Observable<RTCModule> getJgToken(@Query("expire") int expire);

    /**
     * The URL placeholders are named uid and call_type while the parameters are room_id and
     * chat_type. Retrofit binds by the annotation names, so renaming only the parameters changes
     * nothing in the request.
     */
    @GET("common/videocall/room/{uid}/{call_type}")
    Observable<RTCRoomInfo> getRtcRoomInfo(@Path("uid") String room_id, @Path("call_type") String chat_type);

    /**
     * The three video-call POSTs send no body, only the room id in the path, and each expects a
     * String reply.
     */
    @POST("common/videocall/busy/{room_id}")
    Observable<String> markBusy(@Path("room_id") String room_id);

    @POST("common/videocall/cancel/{room_id}")
    Observable<String> cancelCall(@Path("room_id") String room_id);

    @POST("common/videocall/refuse/{room_id}")
    Observable<String> refuseCall(@Path("room_id") String room_id);

}
