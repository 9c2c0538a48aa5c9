/*
 * Turns a Drawable into bytes by checking its runtime type. A bitmap drawable goes to the bitmap
 * transcoder and a GIF drawable goes to the GIF transcoder. Any other drawable yields null.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @NonNull
    public static Resource<GifDrawable> asGifResource(@NonNull Resource<Drawable> resource) {
        // This unchecked double cast is only sound after transcode has checked that the drawable
        // is a GifDrawable.
        return (Resource<GifDrawable>) (Resource) resource;
    }

    @Override // transcode.ResourceTranscoder
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> resource, @NonNull Options options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a new BitmapResource bound to bitmapPool. The recycle done
            // inside the bitmap transcoder therefore goes through the pool, not through the
            // drawable resource passed in.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (!(drawable instanceof GifDrawable)) {
            // A drawable that is neither a bitmap nor a GIF, such as a color or vector drawable,
            // has no byte form here, so the caller gets null.
            return null;
        }
        return this.gifTranscoder.transcode(asGifResource(resource), options);
    }
}
