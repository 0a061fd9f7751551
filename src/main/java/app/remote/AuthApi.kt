/*
 * Retrofit interface with two GET calls, each returning an Observable: an auth code by app_id
 * query, and app info by app_id path.
 */
package app.remote

import com.chat.base.entity.AppInfo
import com.chat.base.entity.AuthInfo

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {

    @GET("openapi/authcode")
    fun fetchAuthCode(@Query("app_id") appID:String): Observable<AuthInfo>

    @GET("apps/{app_id}")
    fun fetchAppInfo(@Path("app_id") appID:String): Observable<AppInfo>
}
