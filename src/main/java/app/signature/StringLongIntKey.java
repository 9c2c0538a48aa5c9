/*
 * Glide key made of a string, a long and an int; equality, hashing and the disk cache digest all
 * use all three values.
 */
package app.signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class StringLongIntKey implements Key {

    @NonNull
    public final String stringValue;
    public final long longValue;
    public final int intValue;

    public StringLongIntKey(@Nullable String stringValue, long longValue, int intValue) {
        // Null is stored as the empty string, so a null string and an empty string give equal
        // keys.
        this.stringValue = stringValue == null ? "" : stringValue;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Twelve bytes: eight for the long, then four for the int, big-endian by ByteBuffer's
        // default, followed by the string's bytes.
        messageDigest.update(ByteBuffer.allocate(12)
                .putLong(longValue)
                .putInt(intValue)
                .array());
        messageDigest.update(stringValue.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StringLongIntKey that = (StringLongIntKey) o;
        if (longValue != that.longValue) {
            return false;
        }
        if (intValue != that.intValue) {
            return false;
        }
        return stringValue.equals(that.stringValue);
    }

    @Override
    public int hashCode() {
        int result = stringValue.hashCode();
        // Folds the long's high and low 32 bits together by XOR before mixing.
        result = 31 * result + (int) (longValue ^ (longValue >>> 32));
        result = 31 * result + intValue;

        return result;
    }
}
