package app.communication.network;

import com.velrotia.app.configuration.bean.DeviceItem;

import java.util.function.Function;

import com.chad.library.adapter.base.entity.node.BaseNode;

public final class DeviceItemMapper implements Function {
    public DeviceItemMapper() {}

    /**
     * Casts through BaseNode to DeviceItem; any other element type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return (DeviceItem) (BaseNode) obj;
    }
}
