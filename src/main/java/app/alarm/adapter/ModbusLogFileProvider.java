/*
 * Cloud service for the Modbus connection. getServerInfo reads the equipment number from the
 * connector's equipment info and logs it under LOG_TAG. It returns null instead of an observable
 * and ignores useCache, so a caller gets no server info from it.
 */
package app.alarm.adapter;

import app.log.AppLogger;
import app.modbus.ModbusServiceConnector;

import cloud.CloudService;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;

import io.reactivex.rxjava3.core.Observable;

public final class ModbusLogFileProvider implements CloudService {
    public static final String LOG_TAG = "ModbusLogFileService";

    public final ModbusServiceConnector serviceConnector;

    public ModbusLogFileProvider(ModbusServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
    }

    @Override
    public Observable<BaseResponse<ServerInfo>> getServerInfo(boolean useCache) {
        int v = serviceConnector.getEquipInfo().getEquipNo();
        AppLogger.info(LOG_TAG, v);

        return null;
    }
}
