/*
 * Abstract callback that UdpFinder passes to UdpManager.sendAsync; subclasses implement onPacket,
 * which receives reply bytes and the sender, and onStopped.
 */
package app.udpdiscovery;

import android.os.Handler;

import app.handler.MessageDispatcher;

import java.net.InetSocketAddress;

public abstract class UdpReceiver extends MessageDispatcher {
    public UdpReceiver(Handler handler) {
        super(handler);
    }

    public abstract void onPacket(byte[] data, InetSocketAddress address);

    public abstract void onStopped();
}
