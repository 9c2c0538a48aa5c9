/*
 * Wraps a byte array as a Glide Resource whose size is the array length.
 */
package data.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource wrapping a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // A null array is rejected when the resource is constructed.
        this.data = Preconditions.checkNotNull(data,"Argument must not be null");
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    /**
     * The array is not returned to any pool, so there is nothing to release.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
