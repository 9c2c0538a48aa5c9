package app.communication.network;

import com.velrotia.app.configuration.bean.DeviceItem;

import java.util.function.Function;

import p0.TreeNode2;

public final class DeviceItemMapper implements Function {
    public DeviceItemMapper() {}

    /**
     * Casts through TreeNode2 to DeviceItem; any other element type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return (DeviceItem) (TreeNode2) obj;
    }

    public DeviceItemMapper(int unused) {}
}
