package app.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Adds nothing to a digest; use the shared INSTANCE from obtain.
 */
public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature(0);

    @NonNull
    public static EmptySignature obtain() {
        return INSTANCE;
    }

    public EmptySignature() {
    }

    public EmptySignature(int unused) {
    }

    /**
     * Contributes no bytes, so the digest is left unchanged.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
