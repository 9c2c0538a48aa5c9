package com.velrotia.app.platform.filemanager;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.powerm.bean.ElvomexDownloadFileCfg;

import io.reactivex.rxjava3.core.Observable;

/**
 * 下载Neteco文件的API
 */
public interface ElvomexFileApi {

    /**
     * 下载类型1
     */
    int DOWNLOAD_TYPE_1 = 1;

    /**
     * 下载类型2
     */
    int DOWNLOAD_TYPE_2 = 2;

    /**
     * 下载类型3
     */
    int DOWNLOAD_TYPE_3 = 3;

    /**
     * 下载Neteco文件
     *
     * @param routeAddr 路由地址
     * @param config 文件配置
     * @return 下载结果进度
     */
    Observable<BaseResponse<FileDownloadItem>> downloadElvomexFile(String routeAddr, ElvomexDownloadFileCfg config);

}
