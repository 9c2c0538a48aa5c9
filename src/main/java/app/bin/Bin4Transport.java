/*
 * Moves BIN4 data by reusing BinTransport's handler thread, send path and Bluetooth receive path,
 * with BIN4 codecs swapped in. On Wi-Fi it pairs WifiFrameDecoder with WifiFrameEncoder. On
 * classic or LE Bluetooth it pairs the BIN4 Bluetooth decoder and encoder. Wi-Fi receives are
 * handled here so that several frames arriving in one read are all delivered, one after another.
 */
package app.bin;

import androidx.annotation.NonNull;

import com.velrotia.app.base.bean.BtEquipCategory;

import app.connection.ConnectionType;
import app.log.AppLogger;
import protocol.master.ByteTransform;
import socket.HeartbeatChecker;
import socket.LinkChannel;

/**
 *Bin4通信协议管理类
 */
public class Bin4Transport extends BinTransport {

    public static final String logTag4 = "Bin4";

    public Bin4Transport(@NonNull LinkChannel linkService, @NonNull ConnectionType linkType) {
        super(linkService, linkType, null);
    }

    public Bin4Transport(@NonNull LinkChannel linkService, @NonNull ConnectionType linkType,
            BtEquipCategory equipCategory) {
        super(linkService, linkType, equipCategory);
    }

    /**
     * Runs inside the BinTransport constructor, through initConnection. It reads only linkType and
     * equipCategory, which the parent assigns before that call.
     */
    @Override
    public void initCodecs() {
        if (linkType == ConnectionType.LINK_WIFI) {
            AppLogger.info(logTag4, "initFrameDecoderAndEncoder for wifi");
            decoder = new WifiFrameDecoder();
            encoder = new WifiFrameEncoder();
        } else if (linkType == ConnectionType.LINK_CLASSIC_BULETOOTH || linkType == ConnectionType.LINK_LE_BULETOOTH) {
            AppLogger.info(logTag4, "initFrameDecoderAndEncoder for bluetooth");
            decoder = new ClassicBluetoothFrameDecoder(linkType, equipCategory);
            encoder = new Bin4BluetoothFrameEncoder(linkType, equipCategory);
        } else {
            throw new UnsupportedOperationException(linkType + " is not support!");
        }
    }

    @Override
    public void onReceiveData(byte[] bytes) {
        if (linkType != ConnectionType.LINK_WIFI) {
            super.onReceiveData(bytes);
            return;
        }
        logHex("Bin4 decode before<-:", bytes);
        AppLogger.info(logTag4, "Bin4 onReceiveData");
        if (bytes == null) {
            AppLogger.error(logTag4, "Bin4 onReceiveData: data is null");
            return;
        }
        HeartbeatChecker.getInstance().onReceive(bytes);

        bytes = decoder.decode(bytes);
        logHex("Bin4 decode after<-:", bytes);

        // Each decoded payload goes to every interceptor and then to the sink. decodeCached then
        // tries the bytes left over after the frame just taken, the cast holding because
        // initCodecs installs a WifiFrameDecoder for LINK_WIFI. The loop ends when no complete
        // valid frame remains, and that remainder stays cached for the next read.
        while (bytes != null) {
            for (ByteTransform transform : interceptors) {
                transform.transform(bytes);
            }
            if (dataDelegate != null) {
                dataDelegate.onData(bytes);
            }
            // check if there still has another packet
            bytes = ((WifiFrameDecoder) decoder).decodeCached();
            logHex("Bin4 decode cache data <-:", bytes);
        }
    }
}
