package app.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * ObjectKey 表示 a key built from an arbitrary object: equality and hash code come from the
 * object, the digest from its {@link Object#toString()}.
 *
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // The wrapped object must not be null.
        this.object = Preconditions.checkNotNull(object, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Unequal objects with the same toString text give the same digest bytes, so toString
        // should track equality.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + "}";
    }
}
