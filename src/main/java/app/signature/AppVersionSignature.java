/*
 * Builds and caches Glide cache keys that change with the app's version code. cachedSignature
 * looks up the package name in a shared concurrent map. On a miss it creates a key through
 * getPackageInfo2 and getVersionCode and wraps the resulting string in an ObjectKey. clearCache
 * empties the map so the next lookup rebuilds the key.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {

    public static final String TAG = "AppVersionSignature";

    /**
     * Signature keys cached by package name.
     */
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    /**
     * Return a Signature representing the version code of the current package.
     *
     * @param context The application context.
     */
    @NonNull
    public static Key cachedSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Two threads can both miss and build a key; putIfAbsent keeps the first one stored
            // and the other thread returns it, so every caller sees the same key per package.
            Key alreadyInCache = signatureCache.putIfAbsent(packageName, result);
            if (alreadyInCache != null) {
                result = alreadyInCache;
            }
        }
        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        String versionName = getVersionCode(packageInfo);
        // For example, version code 42 gives ObjectKey("42"), which is equal to any other key
        // built from that version.
        return new ObjectKey(versionName);
    }

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        PackageInfo info = null;
        try {
            info =
                    context
                            .getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is logged and yields null, which getVersionCode turns into a random
            // string.
            Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
        }
        return info;
    }

    @NonNull
    public static String getVersionCode(@Nullable PackageInfo packageInfo) {
        String versionCode;
        if (packageInfo != null) {
            versionCode = String.valueOf(packageInfo.versionCode);
        } else {
            // No package info: fall back to a random UUID.
            versionCode = UUID.randomUUID().toString();
        }
        return versionCode;
    }

    @VisibleForTesting
    public static void clearCache() {
        // After this, even a key built from the UUID fallback is replaced on the next
        // cachedSignature call.
        signatureCache.clear();
    }
}
