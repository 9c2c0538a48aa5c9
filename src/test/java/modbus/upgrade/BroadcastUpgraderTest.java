/*
 * Gives BroadcastUpgrader a TcpFrameCodec stub whose first readBlock hands a prepared general-call
 * reply to the frame handler, and which returns 0 on every call. The upgrader is attached to a
 * main-looper handler and the stub bus, set to large frames, and started on a 1000-byte upgrade
 * file with callbacks that do nothing. As soon as startZipUpgrade returns, the file must carry
 * frame length 400 and delay 30, two values from the reply's parameter list.
 */
package modbus.upgrade;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import app.filedownload.UpgradeFile;
import app.modbus.callback.FrameHandler;
import app.modbus3.TcpFrameCodec;
import app.upgrade5.UpgradeCallback;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The broadcast upgrade's general call: the slave's reply sets the frame length and delay that the
 * files are then sent with.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastUpgraderTest {
    @Test
    public void theFilesTakeTheFrameLengthAndDelayThatTheGeneralCallReplyGives() {
        // The reply lists each parameter as the request does: type, length, value.
        ByteBuffer reply = ByteBuffer.allocate(40);
        // ByteBuffer is big-endian by default, so each short and int is written high byte first.
        reply.put((byte) 1).put((byte) 'A').put((byte) 16).put((byte) 31);
        // 0x1234 here is the same value later passed to startZipUpgrade.
        reply.putShort((short) 0).putShort((short) 32).putInt(0x1234).putInt(0);
        // Three type-length-value entries follow.
        reply.putShort((short) 3);
        // Type 2, length 2, value 400, which the test expects as the frame length.
        reply.putShort((short) 2).putShort((short) 2).putShort((short) 400);
        // Type 4, length 2, value 30, which the test expects as the frame delay.
        reply.putShort((short) 4).putShort((short) 2).putShort((short) 30);
        reply.putShort((short) 12).putShort((short) 1).put((byte) 0);
        boolean[] answered = {false};
        TcpFrameCodec bus = new TcpFrameCodec() {
            @Override
            public int readBlock(byte[] data, int timeout, boolean supportEncrypt, FrameHandler delegate) {
                // Answers only the first read; later reads return 0 without a frame.
                if (!answered[0]) {
                    answered[0] = true;
                    delegate.onFrame(0, reply.array());
                }
                return 0;
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        BroadcastUpgrader upgrader = new BroadcastUpgrader();
        upgrader.attachHandlerAndBus(handler, bus);
        upgrader.setLargeFrame(true);
        UpgradeFile file = new UpgradeFile(1, new byte[1000]);
        file.setSoftwareVersion("V100R001C00");

        upgrader.startZipUpgrade(file, 0x1234, false, new UpgradeCallback(handler) {
            @Override
            public void doOnError(int error) {
            }

            @Override
            public void doOnSuccess(int subFileNum) {
            }

            @Override
            public void doOnProgress(ProgressInfo2 progressInfo) {
            }
        });

        // Set on the file during startZipUpgrade from the reply the stub delivered.
        assertEquals(400, file.getFrameLength());
        assertEquals(30, file.getFrameDelay());
    }
}
