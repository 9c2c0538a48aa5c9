/*
 * Copies the GIF drawable's backing buffer into a byte array, giving the GIF data as it is with no
 * re-encoding. The source resource is left unrecycled.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.ByteBufferUtil;

import data.buffer.ByteArrayResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    public GifDrawableBytesTranscoder() {}

    @Override // transcode.ResourceTranscoder
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource, @NonNull Options options) {
        return new ByteArrayResource(ByteBufferUtil.toBytes(resource.get().getBuffer()));
    }
}
