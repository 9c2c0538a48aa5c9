package app.auth.api;

import gj.i0_2;

import okhttp3.ResponseBody;

import qx.x_2;

import ux.f_2;
import ux.w_2;
import ux.y_2;

/**
 * 文件下载Api
 */
public interface DownloadApi {
    /**
     * 根据Url下载文件
     */
    @f_2
    @w_2
    i0_2<x_2<ResponseBody>> downloadByUrl(@y_2 String url);
}
