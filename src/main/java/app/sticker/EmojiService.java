package app.sticker;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.StickerEntity;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Retrofit API of the sticker server. */
public interface EmojiService {
    /** Adds the sticker with body {"emojiId": ...} to the user's favourites. */
    @POST("sticker/user")
    Observable<StickerEntity> addFavoriteSticker(@Body JSONObject body);

    /** The user's favourite stickers. */
    @GET("sticker/user")
    Observable<List<StickerEntity>> getFavoriteStickers();
}
