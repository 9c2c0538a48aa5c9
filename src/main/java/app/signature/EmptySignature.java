/*
 * Glide key that adds nothing to the disk cache digest. obtain returns one shared instance; equals
 * is not overridden, so other instances made with the public constructor compare unequal to it.
 */
package app.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @NonNull
    public static EmptySignature obtain() {
        return INSTANCE;
    }

    public EmptySignature() {
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
