package app.connect;

import androidx.annotation.Nullable;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.core.Observable;

/**
 *
 * 说明 Service定位器
 */
public interface ServiceConnector {
    /**
     * 通过连接器获取服务
     *
     * @param serviceType the service class to invoke
     * @param <T>         the service class's class
     * @return a service implement
     */
    <T> T getService(Class<T> serviceType);

    /**
     * 连接设备
     *
     * @return RxJava
     */
    Observable<BaseResponse<String>> connect();

    /**
     * ServiceFacade calls this before it drops a connector it replaces or destroys.
     */
    void fini();

    ConnectState getConnectLifecycle();

    ConnectParam getConnParam();

    void setConnParam(ConnectParam param);

    SupportFeature getSupportFeature();

    /**
     * 更换证书
     */
    Observable<BaseResponse<Boolean>> changeCer(String cerFile);

    /**
     * 获取凭证文件
     */
    default String getCerFile() {
        // Connectors without a certificate file get an empty string, not null.
        return "";
    }

    /**
     * 是否存在 Service
     * @return 是否存在
     */
    default boolean hasService() {
        // Connectors that do not override this report that no service exists.
        return false;
    }

    /**
     * 设置用户参数
     */
    void setUserParam(UserParam userParam);

    /**
     * 获取用户参数
     */
    @Nullable UserParam getUserParam();

    /**
     * 设置设备地址
     */
    void setEquipAddr(int equipAddr);
}
