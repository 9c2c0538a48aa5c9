/*
 * Base for service connectors that keeps the connection settings, the user, a lazily created
 * SupportFeature and a registry of service objects keyed by Class. Subclasses register services
 * with addService, callers get them back with getService, and fini calls the subclass close and
 * then empties the registry. A key holds only the object registered last, and a lookup must use
 * the exact Class a service was registered under.
 */
package app.connector2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connect.ConnectParam;
import app.connect.ConnectState;
import app.connect.ServiceConnector;
import app.connect.ServiceException;
import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * DefaultServiceConnector
 *
 */
public abstract class AbstractServiceConnector implements ServiceConnector {

    private static final String TAG = "DefaultServiceConnector";
    private static final String SSL_PROTOCOL_CER = "server.cer";
    /**
     * Maps a class or interface to the service object registered for it; a later put for the same
     * key replaces the earlier one.
     */
    private final Map<Class<?>, Object> map = new HashMap<>();
    private SupportFeature mSupportFeature;
    private UserParam mUserParam;
    private ConnectParam mConnParam;
    private final ConnectState mConnectLifecycle = new ConnectState();

    /**
     * Depth-first over superinterfaces: each interface is passed to func before its own parents,
     * so inherited interfaces become keys as well.
     */
    private void addIntefaces(Class<?> clz, Consumer<Class<?>> func) {
        for (Class<?> c : clz.getInterfaces()) {
            func.accept(c);
            addIntefaces(c, func);
        }
    }

    @Override
    public void setConnParam(ConnectParam connParam) {
        mConnParam = connParam;
    }

    @Override
    public boolean hasService() {
        return !Kits.isEmpty(map);
    }

    @Override
    @NonNull
    public ConnectState getConnectLifecycle() {
        return mConnectLifecycle;
    }

    @Override
    public SupportFeature getSupportFeature() {
        // Created on first use and reused, so every caller shares one instance.
        if (mSupportFeature == null) {
            mSupportFeature = new SupportFeature();
        }
        return mSupportFeature;
    }

    @Nullable
    @Override
    public final UserParam getUserParam() {
        return mUserParam;
    }

    @Override
    public final void setUserParam(UserParam userParam) {
        mUserParam = userParam;
    }

    @Override
    public String getCerFile() {
        // Builds appFileDir/type/linkType/server.cer from the connection settings, so setConnParam
        // must have been called first.
        String cerFile = BaseApp.getAppFileDir() + File.separator + getConnParam().getType() + File.separator
                + getConnParam().getLinkType() + File.separator + SSL_PROTOCOL_CER;
        AppLogger.debug(TAG, "getCerFile:" + cerFile);
        return cerFile;
    }

    public final <T> void addService(Class<? super T> clz, T service) {
        AppLogger.info(TAG, "register service : " + clz.getSimpleName());
        map.put(clz, service);
    }

    /**
     * Registers the service under every interface of its class and of each superclass, walking up
     * until getSuperclass returns null, but never under the concrete class itself, so a lookup by
     * that class fails.
     */
    public final <T> void addService(T service) {
        Class<?> clz = service.getClass();
        while (clz != null) {
            addIntefaces(clz, c -> map.put(c, service));
            clz = clz.getSuperclass();
        }
    }

    public final void clearAllService() {
        AppLogger.info(TAG, "clearAllService : deregister");
        map.clear();
    }

    @Override
    public final ConnectParam getConnParam() {
        return mConnParam;
    }

    @Override
    public void setEquipAddr(int address) {
    }

    public abstract void close();

    @SuppressWarnings("unchecked")
    @Override
    public final <T> T getService(Class<T> tClass) {
        Object svc = map.get(tClass);
        // The lookup is by exact key and the type is then checked against the stored object, so
        // the unchecked cast below only runs on a matching instance; otherwise ServiceException
        // with code 3 is thrown.
        if (svc == null || !tClass.isAssignableFrom(svc.getClass())) {
            throw new ServiceException(3, "Not supported");
        }
        return (T) svc;
    }

    @Override
    public final void fini() {
        // The subclass close runs first while the services are still registered, and the registry
        // is emptied afterwards.
        close();
        clearAllService();
    }

    /**
     * Returns the registry map itself, so changes made through it affect getService and
     * hasService.
     */
    public Map<Class<?>, Object> getMap() {
        return map;
    }
}
