package app.auth.api;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载Api
 */
public interface DownloadApi {
    /**
     * 根据Url下载文件
     */
    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadByUrl(@Url String url);
}
