/*
 * Glide key that pairs an inner key with UI mode bits. create uses the app version key and keeps
 * only the night bits, so cache entries differ between day and night configurations.
 */
package app.signature;

import static android.content.res.Configuration.UI_MODE_NIGHT_MASK;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * UiModeSignature 深色主题模式缓存
 *
 */
public final class UiModeSignature implements Key {
    public final int uiMode;

    public final Key baseKey;

    public UiModeSignature(int uiMode, Key baseKey) {
        this.uiMode = uiMode;
        this.baseKey = baseKey;
    }

    /**
     * Return a key combining the version signature of the current package
     * with its night mode bits.
     *
     * @param context The application context.
     */
    @NonNull
    public static Key create(@NonNull Context context) {
        Key baseKey = AppVersionSignature.cachedSignature(context);
        // Masking with UI_MODE_NIGHT_MASK drops the UI mode type bits, so only a night mode change
        // yields a different key.
        return new UiModeSignature(context.getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK, baseKey);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the inner key's bytes first, then four bytes for uiMode; equals and hashCode
        // likewise use both parts.
        baseKey.updateDiskCacheKey(messageDigest);
        ByteBuffer uiMode = ByteBuffer.allocate(4);
        messageDigest.update(uiMode.putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return uiMode == other.uiMode && baseKey.equals(other.baseKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(baseKey, uiMode);
    }
}
