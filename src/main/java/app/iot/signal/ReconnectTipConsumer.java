package app.iot.signal;

import java.util.function.Consumer;

/**
 * 向重连回调显示重连提示
 */
public final class ReconnectTipConsumer implements Consumer {
    public ReconnectTipConsumer() {}

    @Override
    public final void accept(Object obj) {
        // ReconnectManager only passes a callback through Optional.ifPresent, so it is non-null.
        ReconnectManager.showReconnectTip((ReconnectManager.ReconnectCallBack) obj);
    }
}
