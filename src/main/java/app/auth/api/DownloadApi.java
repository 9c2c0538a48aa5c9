package app.auth.api;

import gj.i0_2;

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
    i0_2<Response<ResponseBody>> downloadByUrl(@Url String url);
}
