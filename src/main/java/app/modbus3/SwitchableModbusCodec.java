/*
 * Chooses per call between the TCP behaviour inherited from TcpFrameCodec and the static RTU
 * helpers of RtuFrameCodec, based on modbusType; a null type takes the RTU path in every switch
 * here. Heartbeats and stripping of a trailing heartbeat happen only in RTU mode with
 * avoid64Enabled set. setModbusMode resets the queues and posts the new mode to each registered
 * ModeListener through that listener's own dispatcher. addDelegate queues registration on handler,
 * while addDelegateNow changes the list directly.
 */
package app.modbus3;

import android.os.Handler;

import app.handler.MessageDispatcher;
import app.log.AppLogger;
import app.startup.StringAppender;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SwitchableModbusCodec extends TcpFrameCodec {
    public ModbusType modbusType;
    public List<ModeListener> delegates;
    /**
     * While false, no heartbeat is built and received bytes are wrapped unchanged, whatever the
     * mode.
     */
    public boolean avoid64Enabled = false;

    public SwitchableModbusCodec() {
        super("Modbus Tcp&Rtu", 0);
    }

    public static void applyMode(ModeListener listener, ModbusType modbusType) {
        listener.onModeChanged(modbusType);
    }

    @Override
    public byte[] buildRequestFrame() {
        if (modbusType == ModbusType.MODBUS_TCP) {
            return super.buildRequestFrame();
        }

        return RtuFrameCodec.buildSendFrame(currentNode, getSessionId(), getSecKey());
    }

    @Override
    public byte[] buildHeartbeatFrame() {
        if (!avoid64Enabled) {
            AppLogger.info("", "not enabled avoid 64 bytes");
            return null;
        }
        if (modbusType !=  ModbusType.MODBUS_TCP) {
            return RtuFrameCodec.buildHeartbeatFrameUtil(getSessionId(), getSecKey());
        }

        // TCP mode never sends a heartbeat frame.
        return null;
    }

    @Override
    public ByteBuffer toBuffer(byte[] ret) {
        if (!avoid64Enabled) {
            return ByteBuffer.wrap(ret);
        }
        if (modbusType ==  ModbusType.MODBUS_TCP) {
            return ByteBuffer.wrap(ret);
        }

        return RtuFrameCodec.unwrapHeartbeat(ret);
    }

    /**
     * Only TCP frames carry a serial number, so in RTU mode serialNo stays where it is.
     */
    @Override
    public void incrementSerialNo() {
        if (modbusType ==  ModbusType.MODBUS_TCP) {
            super.incrementSerialNo();
        }
    }

    public void setAvoid64Enabled(boolean avoid64Enabled) {
        AppLogger.info("", StringAppender.appendBoolean("avoid 64 bytes state: ", avoid64Enabled));
        this.avoid64Enabled = avoid64Enabled;
    }

    public final void setModbusMode(ModbusType modbusType) {
        this.modbusType = modbusType;

        // The queues are reset before listeners are told, so nothing queued under the old mode
        // survives the switch.
        resetQueues();
        // 将协议的切换需要通知业务层处理
        if (delegates != null) {
            for (ModeListener delegate : delegates) {
                ModeListener finalDelegate = delegate;
                // Each listener runs onModeChanged through its own post2, not on the caller's
                // thread.
                delegate.post2(() -> applyMode(finalDelegate, modbusType));
            }
        }

        AppLogger.info("", String.format(Locale.ROOT, "work in mode:" + modbusType.toString()));
    }

    /**
     * Base for code that wants to hear of mode switches; notifications reach it through the
     * MessageDispatcher it extends.
     */
    public abstract static class ModeListener extends MessageDispatcher {
        public ModeListener(Handler handler) {
            super(handler);
        }

        public abstract void onModeChanged(ModbusType modbusType);

        /**
         * The flags argument is not passed to the superclass.
         */
        public ModeListener(Handler handler, int flags) {
            super(handler);
        }
    }

    public enum ModbusType {
        MODBUS_RTU,
        MODBUS_TCP;
    }

    public ModbusType getModbusMode() {
       return modbusType;
    }

    /**
     * The list is created on first use; null listeners are ignored and the same listener can be
     * added twice.
     */
    public final void addDelegateNow(ModeListener listener) {
        if (delegates == null) {
            delegates = new ArrayList<>();
        }
        if (listener != null) {
            delegates.add(listener);
        }
    }

    public void addDelegate(final ModeListener listener) {
        // Registration runs later on the base class's handler, so a mode switch before that runs
        // will not reach this listener.
        handler.post(() -> addDelegateNow(listener));
    }

    public void setModbusType(final ModbusType modbusType) {
        setModbusMode(modbusType);
    }

    @Override
    public byte[] extractFrame(ByteBuffer buffer, int addressOffset) {
        if (modbusType == ModbusType.MODBUS_TCP) {
            return super.extractFrame(buffer, addressOffset);
        } else {
            return RtuFrameCodec.getLoadDataFrame(currentNode, buffer, addressOffset, getSecKey());
        }
    }

    @Override
    public void onSessionReady() {
        if (modbusType == ModbusType.MODBUS_TCP) {
            super.onSessionReady();
        }
    }
}
