/*
 * Retrofit endpoints for uploading: getUploadUrl fetches an upload target from file/upload
 * relative to the base URL, and uploadFile PUTs a body to any full URL given at call time.
 */
package app.download3;

import com.chat.base.net.entity.UploadUrlEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UploadApi {
    @PUT
    Observable<Response<String>> uploadFile(@Url String url, @Body RequestBody requestBody);

    @GET("file/upload")
    Observable<UploadUrlEntity> getUploadUrl(@Query("path") String path, @Query("type") String type, @Query("groupNo") String groupNo);
}
