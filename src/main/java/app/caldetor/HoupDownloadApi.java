package app.caldetor;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownloadUpgradeParamBean;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.HoupResult;

import io.reactivex.rxjava3.core.Observable;

/**
 * <p>
 * 功能描述：升级包下载
 */
public interface HoupDownloadApi {
    /**
     * 升级包下载
     *
     * @param paramBean 请求参数
     * @return 下载结果
     */
    Observable<BaseResponse<HoupResult>> downloadUpgradePackage(DownloadUpgradeParamBean paramBean);
}
