/*
 * Endpoint that ScanModel uses to fetch a business QR code's ScanResult as an RxJava Observable.
 */
package app.scanner;

import com.chat.scan.entity.ScanResult;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * ScanApi — Retrofit 接口（GET，使用 @Url 传入完整地址）
 */
public interface ScanApi {
    @GET
    Observable<ScanResult> fetchScanResult(@Url String url);
}
