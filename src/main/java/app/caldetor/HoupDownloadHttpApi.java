package app.caldetor;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * <p>
 * 功能描述：升级包下载api
 */
public interface HoupDownloadHttpApi {
    /**
     * 升级包下载
     *
     * @param url    下载文件接口路径
     * @param cookie cookie
     * @return 下载文件
     */
    @GET
    @Streaming
    Observable<Response<ResponseBody>> download(@Url String url, @Header("cookie") String cookie);

}
