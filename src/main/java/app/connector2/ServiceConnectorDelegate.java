/*
 * Forwards each ServiceConnector call it implements to a wrapped connector set through
 * setConnector. Every method except fini dereferences the field directly, so setConnector must be
 * called before use. The class stays abstract because setConnParam and setEquipAddr, which the
 * interface declares, are not implemented here and are left to subclasses.
 */
package app.connector2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connect.ConnectParam;
import app.connect.ConnectState;
import app.connect.ServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.core.Observable;

/**
 * ServiceConnectorDelegate
 *
 */
public abstract class ServiceConnectorDelegate implements ServiceConnector {
    public ServiceConnector connector;

    @Override
    public boolean hasService() {
        return connector.hasService();
    }

    @Override
    public void setUserParam(UserParam userParam) {
        connector.setUserParam(userParam);
    }

    @Override
    @Nullable
    public UserParam getUserParam() {
        return connector.getUserParam();
    }

    @Override
    public final ConnectParam getConnParam() {
        return connector.getConnParam();
    }

    /**
     * Can be called again to switch targets; later calls all go to the new connector.
     */
    public void setConnector(@NonNull ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final <T> T getService(Class<T> iClass) {
        return connector.getService(iClass);
    }

    @Override
    public ConnectState getConnectLifecycle() {
        return connector.getConnectLifecycle();
    }

    @Override
    public final Observable<BaseResponse<String>> connect() {
        return connector.connect();
    }

    @Override
    public final void fini() {
        // The only method that tolerates an unset connector, so shutting down a delegate that
        // never received one does nothing.
        if (connector != null) {
            connector.fini();
        }
    }

    @Override
    public String getCerFile() {
        return connector.getCerFile();
    }

    @Override
    public SupportFeature getSupportFeature() {
        return connector.getSupportFeature();
    }

    @Override
    public Observable<BaseResponse<Boolean>> changeCer(String cerPath) {
        return connector.changeCer(cerPath);
    }

}
