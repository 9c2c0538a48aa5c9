/*
 * Turns a decoded Bitmap into compressed bytes, using a format and quality fixed at construction,
 * and returns them as a byte-array resource.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import data.buffer.ByteArrayResource;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapBytesTranscoder() {
        // The default is JPEG at quality 100, the top of the 0 to 100 range that Bitmap.compress
        // takes.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Override // transcode.ResourceTranscoder
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.compressFormat, this.quality, byteArrayOutputStream);
        // The bitmap is recycled once its bytes are copied out, so a caller must not touch the
        // source resource after transcode returns.
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }
}
