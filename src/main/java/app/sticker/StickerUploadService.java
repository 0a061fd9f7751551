package app.sticker;

import com.chat.base.net.entity.UploadUrlEntity;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit API that hands out upload URLs for sticker files. */
public interface StickerUploadService {
    @GET("file/upload")
    Observable<UploadUrlEntity> getUploadUrl(@Query("path") String path, @Query("type") String type, @Query("groupNo") String groupNo);
}
