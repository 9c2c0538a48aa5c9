package app.accesscontrol;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.securitymanager.bean.AccessControlData;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * 检查访问控制接口类
 */
public interface AccessControlApi {
    /**
     * 检查访问控制
     *
     * @param param 检查访问控制的请求参数
     * @return 检查访问控制返回值数据
     */
    Observable<BaseResponse<AccessControlData>> getAccessControlData(Map<String, String> param);
}
