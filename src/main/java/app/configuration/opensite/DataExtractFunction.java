package app.configuration.opensite;

import app.device.DeviceApi;

import kj.o_2;

/**
 * data extract
 */
public final class DataExtractFunction implements o_2<DeviceApi, Object> {
    /**
     * Stateless, so one instance can be shared.
     */
    public DataExtractFunction() {
    }

    /**
     * Maps a DeviceApi to its charge connection object.
     */
    @Override
    public Object apply(DeviceApi deviceApi) {
        return deviceApi.getChargeConnect();
    }
}
