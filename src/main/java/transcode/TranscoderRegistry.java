/*
 * Keeps an ordered list of transcoders keyed by source and target class, and finds one for a
 * requested pair. When the source is already of the target type, a lookup returns the identity
 * case at once. Otherwise the first registered matching entry wins. Every method synchronizes on
 * the registry around the shared list.
 */
package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<Entry<?, ?>> entries = new ArrayList();

    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(@NonNull Class<Z> sourceClass, @NonNull Class<R> targetClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }

        public boolean matches(@NonNull Class<?> fromClass, @NonNull Class<?> toClass) {
            // The source side accepts subclasses and the target side accepts supertypes. An entry
            // from Drawable to byte[] matches a request from BitmapDrawable to byte[], but an
            // entry from GifDrawable to byte[] does not match a request from Drawable.
            return this.sourceClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.targetClass);
        }
    }

    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
        // For example, Bitmap to Object needs no conversion, so the identity transcoder is
        // returned.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }
        for (Entry<?, ?> entry : this.entries) {
            if (entry.matches(resourceClass, transcodeClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        // With no matching entry, this throws rather than returning null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
        ArrayList arrayList = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
            return arrayList;
        }
        for (Entry<?, ?> entry : this.entries) {
            // Each target class is listed once, in registration order; an empty list means no
            // route exists.
            if (entry.matches(resourceClass, transcodeClass) && !arrayList.contains(entry.targetClass)) {
                arrayList.add(entry.targetClass);
            }
        }
        return arrayList;
    }

    public synchronized <Z, R> void register(@NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
        this.entries.add(new Entry<>(resourceClass, transcodeClass, transcoder));
    }
}
