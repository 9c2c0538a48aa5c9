/*
 * Drives ModbusFileUploader against a codec stub that answers every frame with code 6, and checks
 * that the retry budget starts again for each transfer rather than being used up by the first. The
 * uploader, a main-looper handler and one FileUploadDelegate are shared across two transfers. Each
 * transfer is run to its end by idling the main looper, and the frames sent and the errors
 * reported are counted per transfer.
 */
package app.modbus.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.export.config.FileInfo;
import app.export.config.FileUploadDelegate;
import app.modbus.callback.FrameHandler;
import app.modbus3.TcpFrameCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A busy device gets the same number of retries on every transfer of one uploader.
 */
@RunWith(RobolectricTestRunner.class)
public class ModbusFileUploaderTest {
    @Test
    public void eachTransferGetsItsOwnBusyRetries() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Single-element array so the anonymous codec can count frames; it is reset to 0 before
        // each transfer.
        int[] sent = {0};
        // Every request is answered "equipment busy" (6).
        TcpFrameCodec busyDevice = new TcpFrameCodec() {
            @Override
            public int readFrame(byte[] data, int timeout, FrameHandler delegate) {
                sent[0]++;
                delegate.onFrame(6, new byte[0]);
                return 0;
            }
        };
        ModbusFileUploader uploader = new ModbusFileUploader(handler, busyDevice);
        // One retry after the first attempt makes two frames per transfer, which the loop asserts.
        uploader.setMaxRetry(1);
        // A zero interval keeps the retry due at once, so one idle of the looper can run it.
        uploader.setRetryInterval(0);
        List<Integer> errors = new ArrayList<>();
        FileUploadDelegate delegate = new FileUploadDelegate(handler) {
            @Override
            public void onError(int errCode, int respErrCode) {
                errors.add(errCode);
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, int curFrameIndex, int totalFrameNum) {
            }
        };

        for (int transfer = 1; transfer <= 2; transfer++) {
            sent[0] = 0;
            uploader.startUpload(new FileInfo(1, new byte[] {1, 2, 3}), false, delegate);
            // Runs the posted send, the busy reply and the retry until the transfer ends in
            // onError.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("transfer " + transfer, 2, sent[0]);
            // One error per transfer: the second transfer must also fail only after its own retry,
            // not straight away.
            assertEquals(transfer, errors.size());
        }
        assertEquals(197395, (int) errors.get(1));
    }
}
