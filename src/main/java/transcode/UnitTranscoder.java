package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An identity transcoder that returns the same resource unchanged.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> IDENTITY = new UnitTranscoder<>();

    public UnitTranscoder() {}

    public static <Z> ResourceTranscoder<Z, Z> get() {
        // One shared instance serves every type; the unchecked cast is harmless because transcode
        // only returns its input.
        return (ResourceTranscoder<Z, Z>) IDENTITY;
    }

    @Override // transcode.ResourceTranscoder
    @Nullable
    public Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull Options options) {
        return resource;
    }
}
