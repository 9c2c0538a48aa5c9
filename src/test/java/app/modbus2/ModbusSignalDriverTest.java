/*
 * Runs ModbusSignalDriver end to end over a real RtuFrameCodec whose link is FakeRtuSlave, an
 * in-memory slave with 256 holding registers. A request goes from the driver through the codec to
 * sendData, which checks the CRC, builds a reply and posts it through the codec's handler to the
 * DataCallback the codec gave it. Tests start a read through onError or a write through onResult
 * with a ListCallback, then pump the main looper in await until the callback fires. Grouped reads
 * are off, so only signals at adjacent addresses share a request.
 */
package app.modbus2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;
import app.modbus3.RtuFrameCodec;

import com.velrotia.app.base.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import socket.DataCallback;
import socket.LinkChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Signals read and written over Modbus RTU: ModbusSignalDriver builds the requests, RtuFrameCodec
 * frames them, and a slave on this machine answers from its registers.
 */
@RunWith(RobolectricTestRunner.class)
public class ModbusSignalDriverTest {
    /**
     * Slave address put in every request; the fake echoes whatever address byte it receives.
     */
    private static final int SLAVE = 0x0B;

    private FakeRtuSlave slave;

    private ModbusSignalDriver driver;

    @Before
    public void setUp() {
        // The application context is set before the codec and driver are built.
        BaseApp.setApp(RuntimeEnvironment.getApplication());
        RtuFrameCodec codec = new RtuFrameCodec();
        slave = new FakeRtuSlave(codec);
        codec.bindLinkInterface(slave);
        driver = new ModbusSignalDriver(new Handler(Looper.getMainLooper()));
        driver.setModbus(codec);
        // With grouping off, only contiguous signals share a request, which the request count of 2
        // below relies on.
        driver.setEnableGroupedRead(false);
    }

    @Test
    public void adjacentSignalsAreReadWithOneRequestPerRunAndSplitIntoTheirRegisters() {
        // Energy spans 0x10 to 0x11 (4 bytes) and voltage sits at 0x12, so the three registers
        // form one run; status at 0x20 stands apart.
        slave.registers[0x10] = 0x0001;
        slave.registers[0x11] = 0x86A0;
        slave.registers[0x12] = 0x00FA;
        slave.registers[0x20] = 0x1234;
        Signal energy = new Signal(0x10, 4, 1);
        Signal voltage = new Signal(0x12, 2, 1);
        Signal status = new Signal(0x20, 2, 1);

        // Signals go in out of address order; result.get(1) is energy, so the returned list keeps
        // the order it was given.
        List<Signal> result = read(Arrays.asList(status, energy, voltage));

        // One request for 0x10 to 0x12 and one for 0x20.
        assertEquals(2, slave.requests);
        assertArrayEquals(new byte[] {0x00, 0x01, (byte) 0x86, (byte) 0xA0}, result.get(1).getData());
        // 0x000186A0 is 100000: the two registers join high word first.
        assertEquals(100000, result.get(1).toInt());
        assertArrayEquals(new byte[] {0x00, (byte) 0xFA}, voltage.getData());
        assertArrayEquals(new byte[] {0x12, 0x34}, status.getData());
        assertEquals(0, status.getResultCode());
    }

    @Test
    public void aWrittenSignalLandsInTheSlaveRegister() {
        Signal setPoint = new Signal(0x30, 2, 1);
        // 0x01F4 is 500, the value then checked in register 0x30.
        setPoint.setData(new byte[] {0x01, (byte) 0xF4});
        AtomicReference<List<Signal>> done = new AtomicReference<>();

        driver.onResult(SLAVE, Arrays.asList(setPoint), callback(done));
        await(done);

        assertEquals(500, slave.registers[0x30]);
        assertEquals(0, setPoint.getResultCode());
    }

    @Test
    public void anExceptionReplyGivesTheSignalTheSlavesExceptionCode() {
        // Every start address from 0x40 up gets an exception reply with code 2.
        slave.illegalFrom = 0x40;
        Signal missing = new Signal(0x40, 2, 1);

        read(Arrays.asList(missing));

        // The slave's exception code becomes the signal's result code and no data is set.
        assertEquals(2, missing.getResultCode());
        assertEquals(null, missing.getData());
    }

    private List<Signal> read(List<Signal> signals) {
        AtomicReference<List<Signal>> done = new AtomicReference<>();
        // Reads go through onError; the signals come back through the ListCallback.
        driver.onError(SLAVE, signals, callback(done));
        return await(done);
    }

    private static DeviceCallback.ListCallback callback(AtomicReference<List<Signal>> done) {
        return new DeviceCallback.ListCallback(new Handler(Looper.getMainLooper())) {
            @Override
            public void onData(List<Signal> newDeviceList) {
                done.set(newDeviceList);
            }
        };
    }

    private static List<Signal> await(AtomicReference<List<Signal>> done) {
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper so posted replies
        // and callbacks run.
        for (int i = 0; i < 500 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }
        assertNotNull("no answer from the driver", done.get());
        return done.get();
    }

    /**
     * A Modbus RTU slave: 0x03 reads, 0x06 and 0x10 writes of holding registers, CRC checked on every
     * request, exception code 2 for addresses from illegalFrom on.
     */
    static final class FakeRtuSlave implements LinkChannel {
        /**
         * Holding registers 0x00 to 0xFF, each kept as an int holding a 16-bit value.
         */
        final int[] registers = new int[0x100];

        /**
         * 0x100 is one past the last register, so by default no address is refused.
         */
        int illegalFrom = 0x100;

        /**
         * Counts every request whose CRC check passed.
         */
        int requests;

        private final RtuFrameCodec codec;

        private DataCallback callback;

        FakeRtuSlave(RtuFrameCodec codec) {
            this.codec = codec;
        }

        @Override
        public void setDataCallback(DataCallback dataCallback) {
            callback = dataCallback;
        }

        @Override
        public int sendData(byte[] frame) {
            // The CRC covers all but the last two bytes, which carry it low byte first.
            int crc = crc(frame, frame.length - 2);
            assertEquals("request crc", crc, (frame[frame.length - 2] & 0xFF) | (frame[frame.length - 1] & 0xFF) << 8);
            requests++;
            byte[] reply = answer(frame);
            // Posting through the codec's handler delivers the reply after sendData returns, not
            // inside it.
            codec.handler.post(() -> callback.onData(reply));
            return frame.length;
        }

        private byte[] answer(byte[] req) {
            int function = req[1];
            int start = (req[2] & 0xFF) << 8 | req[3] & 0xFF;
            // Exception reply: the function code with its high bit set, then code 2; for example
            // 0x03 becomes 0x83.
            if (start >= illegalFrom) {
                return withCrc(new byte[] {req[0], (byte) (function | 0x80), 0x02});
            }
            if (function == 0x03) {
                // The reply holds address, function, byte count, then each register high byte
                // first; two registers give 3 + 4 bytes before the CRC.
                int count = (req[4] & 0xFF) << 8 | req[5] & 0xFF;
                byte[] out = new byte[3 + count * 2];
                out[0] = req[0];
                out[1] = 0x03;
                out[2] = (byte) (count * 2);
                for (int i = 0; i < count; i++) {
                    out[3 + i * 2] = (byte) (registers[start + i] >> 8);
                    out[4 + i * 2] = (byte) registers[start + i];
                }
                return withCrc(out);
            }
            if (function == 0x06) {
                // 0x06 writes one register and the reply echoes the first six request bytes.
                registers[start] = (req[4] & 0xFF) << 8 | req[5] & 0xFF;
                return withCrc(Arrays.copyOf(req, 6));
            }
            // Any other function is handled as 0x10: register count at bytes 4 and 5, byte count
            // at byte 6, values from byte 7.
            int count = (req[4] & 0xFF) << 8 | req[5] & 0xFF;
            for (int i = 0; i < count; i++) {
                registers[start + i] = (req[7 + i * 2] & 0xFF) << 8 | req[8 + i * 2] & 0xFF;
            }
            return withCrc(Arrays.copyOf(req, 6));
        }

        private static byte[] withCrc(byte[] body) {
            byte[] out = Arrays.copyOf(body, body.length + 2);
            int crc = crc(body, body.length);
            // The CRC is appended low byte first.
            out[body.length] = (byte) crc;
            out[body.length + 1] = (byte) (crc >> 8);
            return out;
        }

        private static int crc(byte[] data, int length) {
            // CRC-16 as Modbus uses it: start at 0xFFFF, shift right per bit, and XOR with the
            // reflected polynomial 0xA001 when a 1 bit drops out.
            int crc = 0xFFFF;
            for (int i = 0; i < length; i++) {
                crc ^= data[i] & 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
                }
            }
            return crc;
        }
    }
}
