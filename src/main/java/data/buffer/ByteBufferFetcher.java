/*
 * Lets Glide reread a ByteBuffer from its start on every decode attempt.
 */
package data.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);

        return buffer;
    }

    @Override
    public void cleanup() {
        // do nothing
    }

    /**
     * Factory for producing {@link ByteBufferFetcher}s from {@link ByteBuffer}s.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            // Builds a new rewinder for each buffer; the same buffer instance is shared with the
            // rewinder, not copied.
            return new ByteBufferFetcher(data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
