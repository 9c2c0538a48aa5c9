/*
 * Sends Modbus heartbeat frames for lithium battery devices: either one broadcast frame, or one
 * frame per call to the next address in a round-robin list. initWithBytes must run first, because
 * it loads the frame template into a static buffer shared by every instance and creates the
 * receive callback used for each send. Each send writes the target address into the buffer's first
 * byte and posts a copy. A per-address timestamp map skips any address polled less than 10 seconds
 * earlier.
 */
package app.heartbeat.libattery;

import android.os.Handler;

import app.modbus3.ModbusProtocol;
import app.log.AppLogger;

import com.velrotia.app.platform.legacy.logical.heartbeat.HeartBeatInterface;
import com.velrotia.app.platform.legacy.logical.heartbeat.ModbusHeartBeat;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 锂电池 Modbus 心跳
 */
public class LiBatteryHeartBeatModbus extends ModbusHeartBeat {
    public static final String TAG = "LiBatteryHeartBeatModbus";

    /**
     * Shared across all instances, so a template loaded by one instance's initWithBytes is seen by
     * the others.
     */
    public static final byte[] FRAME_BUFFER = new byte[6];

    public static final int TIMEOUT_MS = 5 * 1000;

    public final AtomicInteger sendIndex = new AtomicInteger(0);

    public final Map<Integer, Long> lastSendTimes = new LinkedHashMap<>();

    public int[] addresses;

    public ModbusReceiveCallback heartBeatConfig;

    /**
     * 构造方法
     *
     * @param mbs 协议类
     * @param address 设备地址
     */
    public LiBatteryHeartBeatModbus(ModbusProtocol mbs, int[] address) {
        super(mbs);
        this.addresses = new int[address.length];
        System.arraycopy(address, 0, addresses, 0, address.length);
    }

    @Override
    public void initWithBytes(Handler handler, HeartBeatInterface heartCallBack, byte[] heartByte) {
        super.initWithBytes(handler, heartCallBack, heartByte);
        if (heartByte != null) {
            // heartByte must hold at least 6 bytes or the copy throws IndexOutOfBoundsException;
            // any extra bytes are ignored.
            System.arraycopy(heartByte, 0, FRAME_BUFFER, 0, FRAME_BUFFER.length);
        }
        this.heartBeatConfig = new ModbusReceiveCallback(this.handler);
    }

    @Override
    public void sendHeartBeat() {
        if (this.modbusServer == null) {
            return;
        }

        if (isBroadcast()) {
            // Address 0 is the Modbus broadcast address. This path sends a copy of the shared buffer
            // with an 800 ms timeout (1000 * 8 / 10).
            FRAME_BUFFER[0] = 0;
            byte[] broadcastFrame = FRAME_BUFFER.clone();
            AppLogger.info(TAG, "send broadcast heart beat data = " + Arrays.toString(broadcastFrame));
            this.modbusServer.postSendRequest(false, broadcastFrame, 1000 * 8 / 10, heartBeatConfig, false);
        } else {
            if (this.addresses == null || this.addresses.length == 0) {
                AppLogger.error(TAG, "sendHeartBeat mAddress is empty");
                return;
            }
            AppLogger.info(TAG, "send heart beat mAddress = " + this.addresses.length);

            // Round-robin pick: with 3 addresses the counter gives indexes 0, 1 and 2, then
            // reaches 3, resets to 0 and starts over. The modulo keeps the index valid if
            // setAddresses has shortened the list.
            int currentIndex = sendIndex.get() % addresses.length;
            int newIndex = sendIndex.incrementAndGet();
            if (newIndex >= addresses.length) {
                sendIndex.set(0);
            }

            int address = addresses[currentIndex];
            Long lastSendTime = lastSendTimes.get(address);
            // The index has already advanced, so a throttled address is skipped until its turn
            // comes round again at least 10 seconds after its last send.
            if (lastSendTime != null && System.currentTimeMillis() - lastSendTime < 10 * 1000) {
                return;
            }

            byte[] frame = buildFrame(currentIndex);
            lastSendTimes.put(address, System.currentTimeMillis());

            this.modbusServer.postSendRequest(false, frame, TIMEOUT_MS,
                    heartBeatConfig, !isBroadcast());
        }
    }

    /**
     * 以目标地址填充帧的首字节，并返回帧的副本
     *
     * @param currentIndex 地址下标
     * @return 心跳帧副本
     */
    public final byte[] buildFrame(int currentIndex) {
        FRAME_BUFFER[0] = (byte) addresses[currentIndex];
        return FRAME_BUFFER.clone();
    }

    /**
     * 设置地址
     *
     * @param address 目标地址
     */
    public void setAddresses(int[] address) {
        if (address == null) {
            return;
        }
        this.addresses = address.clone();
    }
}
