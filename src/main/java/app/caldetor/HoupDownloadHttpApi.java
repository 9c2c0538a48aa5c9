package app.caldetor;

import gj.i0_2;

import okhttp3.ResponseBody;

import qx.x_2;

import ux.f_2;
import ux.i_2;
import ux.w_2;
import ux.y_2;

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
    @f_2
    @w_2
    i0_2<x_2<ResponseBody>> download(@y_2 String url, @i_2("cookie") String cookie);

}
