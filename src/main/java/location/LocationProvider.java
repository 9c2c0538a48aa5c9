/*
 * Base for location providers that are looked up through the app router; getInstance resolves one
 * at runtime and returns it only if it extends this class. It adds a no-op init and keeps the
 * in-China flag set through setInChina, leaving the locating methods of LocationService to
 * subclasses.
 */
package location;

import android.content.Context;

import com.velrotia.app.base.provider.IProvider;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;

import app.location.LocationInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 定位能力提供者
 *
 */
public abstract class LocationProvider implements LocationService, IProvider {
    /**
     * 获取地图的最新定位服务
     *
     * @return 地图的最新定位服务
     */
    public static LocationProvider getInstance() {
        IProvider provider =
                RouterUtils.getProvider("/huaweiLocation/huaweiServices");
        if (provider instanceof LocationProvider) {
            return (LocationProvider) provider;
        }

        // Null when the router finds nothing at that path or finds a provider of another type, so
        // callers must check before use.
        return null;
    }

    /**
     * 默认定位间隔
     */
    public static final int DEFAULT_INTERVAL_MS = 1000; // ms
    /**
     * 定位超时时间
     */
    public static final int TIMEOUT_MS = 10 * 1000;  // 10s
    public ObservableEmitter<BaseResponse<LocationInfo>> locationObserver; // 最新的定位回调订阅器
    public boolean hasLocation;
    public boolean inChina = true; // 当前定位地址是否在中国

    @Override
    public void init(Context context) {
        // do nothing
    }

    @Override
    public void setInChina(boolean inChina) {
        this.inChina = inChina;
    }
}
