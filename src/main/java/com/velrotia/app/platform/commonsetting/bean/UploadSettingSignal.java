package com.velrotia.app.platform.commonsetting.bean;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * 证书等文件上传类设置项的信号处理
 */
public interface UploadSettingSignal {
    /**
     * 查询文件列表
     *
     * @param type 设置类型
     * @param extraTypeIds 附加参数
     * @return 文件列表
     */
    Observable<BaseResponse<List<UploadCertConfigData>>> getCommonFileList(int type,
        @Nullable Map<String, String> extraTypeIds);

    /**
     * 下发文件列表; 未实现下发的处理以 UnsupportedOperationException 结束.
     *
     * @param type 设置类型
     * @param list 文件列表
     * @param params 附加参数
     * @return 下发结果
     */
    default Observable<BaseResponse<List<UploadCertConfigData>>> setCommonFileList(int type,
        @Nullable List<UploadCertConfigData> list, @Nullable Map<String, String> params) {
        return Observable.error(new UnsupportedOperationException("setCommonFileList"));
    }
}
