/*
 * Reads identification data from the one Modbus device at equipAddr through
 * ModbusProtocol.readFrame. Each reply is handled in a FrameHandler callback. Results and errors
 * go to a delegate through its post2. Identity reads take one request. Info lists and
 * mounted-device lists are read over several frames: each reply's callback adds parsed entries to
 * one shared list and then sends the next request. setModbus must be called before any read,
 * because modbus is otherwise null.
 */
package app.modbus.equip;

import android.os.Handler;

import app.viewmodel.ByteAppender;
import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;
import app.modbus.callback.FrameHandler;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import app.equip.protocol.DeviceInfo2;
import app.equip.protocol.DeviceInfoHandler;
import app.equip.protocol.EquipInfo;
import app.equip.protocol.EquipListHandler;

import app.modbus3.ModbusProtocol;

/**
 * 枚举类外设信息读取
 *
 */
public class EquipInfoReader {
    /**
     * Timeout in milliseconds for each single request passed to readFrame.
     */
    public static final int TIMEOUT_MS = 2000;
    public ModbusProtocol modbus;

    public Handler handler;

    public byte equipAddr;

    /**
     * When true, readInfoFrame stops after the first reply that adds an entry, even if the device
     * reports more frames.
     */
    public boolean complete;

    public EquipInfoReader(Handler handler, int addr) {
        this.handler = handler;
        // Only the low 8 bits of addr are kept, so 0x182 becomes 0x82.
        this.equipAddr = (byte) addr;
    }

    /**
     * Static, so every reader shares it. readMountFrame sets it to 0 when a mount read ends.
     */
    public static int mountIndex = 0;

    public void setModbus(ModbusProtocol aModbus) {
        this.modbus = aModbus;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * A null delegate drops the result. Otherwise the call goes through delegate.post2 rather than
     * being made directly.
     */
    public final void notifyError(final int error, final DeviceInfoHandler delegate) {
        if (delegate != null) {
            delegate.post2(() -> delegate.onError(error));
        }
    }

    public final void notifyEquipId(final DeviceInfo2 equipId, final DeviceInfoHandler delegate) {
        if (delegate != null) {
            delegate.post2(() -> delegate.onSuccess(equipId));
        }
    }

    public final void notifyInfoList(final List<EquipInfo> infoList, final EquipListHandler delegate) {
        if (delegate != null) {
            delegate.post2(() -> delegate.onSuccess(infoList));
        }
    }

    public final void notifyInfoError(final int error, final EquipListHandler delegate) {
        if (delegate != null) {
            delegate.post2(() -> delegate.onError(error));
        }
    }

    /**
     * 读取设备唯一标识，包含软件版本
     */
    public void readEquipId(final DeviceInfoHandler delegate) {
        byte[] request = new byte[] {
                equipAddr, // addr
                0x2b, // cmd
                0x0e, // mei_type
                0x01, // read_code
                0x00  // obj_id
        };

        modbus.readFrame(request, TIMEOUT_MS, new FrameHandler(handler, 0) {
            @Override
            public void onFrame(int error, byte[] frame) {
                // A nonzero error from readFrame ends the read here. The frame is not parsed.
                if (error != 0) {
                    // 请求异常
                    AppLogger.info("ModbusEquipIdRead", "read equip id error:" + Integer.toString(error));
                    notifyError(error, delegate);
                    return;
                }

                DeviceInfo2 deviceInfo = DeviceInfo2.parseFrame(frame);
                // A reply that does not parse is logged as Base64. The delegate's onSuccess still
                // runs, with null.
                if (deviceInfo == null) {
                    // 无效Info
                    StringBuilder sb = new StringBuilder();
                    sb.append("read equip id error:");
                    AppLogger.info("ModbusEquipIdRead", ByteAppender.appendBase64(frame, sb));
                }
                notifyEquipId(deviceInfo, delegate);
            }
        });
    }

    /**
     * 获取设备信息列表
     *
     * ADDR FUN MEI_TYPE READ_CODE OBJ_ID
     *   82 2B    0E			 03	   87
     */
    public void readEquipInfo(final EquipListHandler delegate) {
        byte[] request = new byte[] {
                equipAddr, // addr
                0x2b, // cmd
                0x0e, // mei_type
                0x03, // read_code
                (byte) 0x87  // obj_id
        };

        // The list is new for each call, so separate reads never share entries.
        readInfoFrame(new ArrayList<EquipInfo>(), request, delegate);
    }

    /**
     * 请求设备信息
     */
    public final void readInfoFrame(final List<EquipInfo> infoList, final byte[] frame, final EquipListHandler delegate) {
        modbus.readFrame(frame, TIMEOUT_MS, new FrameHandler(handler, 0) {
            @Override
            public void onFrame(int error, byte[] data) {
                if (error != 0) {
                    // 请求异常
                    AppLogger.info("ModbusEquipInfoRead", "read equip info error:" + Integer.toString(error));
                    notifyInfoError(error, delegate);
                    return;
                }

                // Here error is 0, so the delegate's onError receives 0. The same holds for the
                // command-mismatch path below.
                if (data == null) {
                    AppLogger.info("ModbusEquipInfoRead", "read equip info null error");
                    notifyInfoError(error, delegate);
                    return;
                }

                ByteBuffer byteBuffer = ByteBuffer.wrap(data);
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                // Position 1 skips the address byte, so the next two reads are the function code
                // and the MEI type.
                byteBuffer.position(1);
                int cmd = ByteConverter.readUnsignedByte(byteBuffer);
                if (!(0x2b == cmd && 0x0e == ByteConverter.readUnsignedByte(byteBuffer))) {
                    // cmd == 2b: function code = 2b; meitype == 0x0e: MODBUS Encapsulated Interface
                    StringBuilder sb = new StringBuilder();
                    sb.append("read equip info cmd not match error: ");
                    AppLogger.info("ModbusEquipInfoRead", ByteAppender.appendBase64(data, sb));
                    notifyInfoError(error, delegate);
                    return;
                }
                // 跳过readDeviceCode
                byteBuffer.position(byteBuffer.position() + 2);
                int conformityLevel = ByteConverter.readUnsignedByte(byteBuffer);
                int nextObj = ByteConverter.readUnsignedByte(byteBuffer);

                for (EquipInfo equipInfo: EquipInfo.parseEquipList(byteBuffer)) {
                    infoList.add(equipInfo);
                }

                // Any value other than 0xFF ends the read with everything collected so far.
                if (conformityLevel != 0xFF) {
                    // 所有EquipInfo已读取
                    notifyInfoList(infoList, delegate);
                    return;
                }

                if (complete && infoList.size() >= 1) {
                    // 仅获取系统设备，如果读到有效设备，则直接返回
                    notifyInfoList(infoList, delegate);
                    return;
                }

                // 请求下一帧
                frame[4] = (byte)nextObj;
                AppLogger.info("ModbusEquipInfoRead", "get next obj:" + Integer.toHexString(nextObj));
                // The next request is sent from this callback. The list keeps growing until a
                // reply ends the read or an error reports only the code, dropping the collected
                // entries.
                readInfoFrame(infoList, frame, delegate);
            }
        });
    }

    public final void readMountFrame(final List<EquipInfo> infoList, final byte[] frame, final EquipListHandler delegate, boolean isAllInfo) {
        modbus.readFrame(frame, TIMEOUT_MS, new FrameHandler(handler, 0) {
            @Override
            public void onFrame(int error, byte[] data) {
                // A transport error and a missing reply are handled alike. A null reply with error
                // 0 reports 0.
                if (error != 0 || data == null) {
                    AppLogger.info("ModbusEquipInfoRead", "get mount equip info error:" + Integer.toString(error));
                    notifyInfoError(error, delegate);
                    return;
                }

                ByteBuffer byteBuffer = ByteBuffer.wrap(data);
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                byteBuffer.position(1);
                int cmd = ByteConverter.readUnsignedByte(byteBuffer);

                if (!(0x41 == cmd && 0x44 == ByteConverter.readUnsignedByte(byteBuffer))) {
                    // cmd == 41: function code = 41; subcmd == 44: mount equip;
                    StringBuilder sb = new StringBuilder();
                    sb.append("get mount equip info cmd not match error: ");
                    AppLogger.info("ModbusEquipInfoRead", ByteAppender.appendBase64(data, sb));
                    notifyInfoError(error, delegate);
                    return;
                }

                // The two bytes after the subcommand are read as the length. A value below 8 is
                // rejected before the rest of the header is read.
                int length = ByteConverter.readUnsignedShort(byteBuffer);
                if (length < 8) {
                    // 报文长度不够返回
                    StringBuilder sb = new StringBuilder();
                    sb.append("data not enough length: ");
                    AppLogger.info("ModbusEquipInfoRead", ByteAppender.appendBase64(data, sb));
                    notifyInfoError(error, delegate);
                    return;
                }
                // 跳过SEQ, R.TYPE,  不用解析
                byteBuffer.position(byteBuffer.position() + 3);
                int conformityLevel = ByteConverter.readUnsignedByte(byteBuffer);
                AppLogger.info("", "has frame: " + conformityLevel);
                //读取并丢弃   偏移量
                byteBuffer.position(byteBuffer.position() + 2);
                if (isAllInfo) {
                    parseMountList(byteBuffer, infoList);
                } else {
                    parseMountNum(byteBuffer, infoList);
                }
                // 0 ends the read. Any other value sends the same unchanged request again and adds
                // the next reply to the same list.
                if (conformityLevel == 0) {
                    notifyInfoList(infoList, delegate);
                    mountIndex = 0;
                } else {
                    readMountFrame(infoList, frame, delegate, isAllInfo);
                }
            }
        });
    }

    public void readMountInfo(final EquipListHandler delegate) {
        byte[] request = new byte[] {
                equipAddr, // addr
                0x41, // fun
                0x44, // subcmd
                0x00, // index低位
                0x03, // index高位
                0x00, //num
                0x00, //CRC校验
                0x00  // CRC校验
        };
        // Index bytes 0x00, 0x03 with isAllInfo false: the reply is parsed as a mounted-device
        // count.
        readMountFrame(new ArrayList<>(), request, delegate, false);
    }

    public void readMountObjects(final EquipListHandler delegate) {
        byte[] request = new byte[] {
                equipAddr, // addr
                0x41, // fun
                0x44, // subcmd
                0x00, // index低位
                0x04, // index高位
                0x00, //num
                0x00, //CRC校验
                0x00  // CRC校验
        };
        // Index bytes 0x00, 0x04 with isAllInfo true: the reply is parsed as full mounted-device
        // entries.
        readMountFrame(new ArrayList<>(), request, delegate, true);
    }

    /**
     * 获取挂接设备数量，按数量减一添加空的设备信息
     */
    public final void parseMountNum(final ByteBuffer byteBuffer, final List<EquipInfo> objectNum) {
        try {
            // For example, 3 gives two empty entries, and 0 or 1 gives none. A read error is
            // logged and swallowed, so the mount read still goes on.
            int num = ByteConverter.readUnsignedShort(byteBuffer);
            AppLogger.info("", "mount equip num: " + num);
            int realNum = num > 0 ? num - 1 : 0;
            for (int i = 0; i < realNum; i++) {
                objectNum.add(new EquipInfo());
            }
        } catch (Exception e) {
            AppLogger.error("", e.getMessage());
        }
    }

    /**
     * 获取挂接设备信息
     * @param byteBuffer    数据段
     * @param equipInfoList 挂接设备列表
     */
    public final void parseMountList(final ByteBuffer byteBuffer, final List<EquipInfo> equipInfoList) {
        try {
            // Entries parse into a separate list first, so an exception inside
            // parseEquipListWithTags adds none of them. The error is logged and the read
            // continues.
            List<EquipInfo> list = EquipInfo.parseEquipListWithTags(byteBuffer);
            equipInfoList.addAll(list);
        } catch (Exception e) {
            AppLogger.error("", e.getMessage());
        }
    }
}
