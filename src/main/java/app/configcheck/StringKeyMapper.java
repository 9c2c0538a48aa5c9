package app.configcheck;

import app.live.LiveService;

import kj.o_2;

public final class StringKeyMapper implements o_2 {
    @Override
    public final Object apply(Object obj) {
                // Always requests the device list with the fixed key "0".
                return ((LiveService) obj).getDeviceList("0");}


    public StringKeyMapper() {
    }

    public StringKeyMapper(int ignored) {
    }
}
