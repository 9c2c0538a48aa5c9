/*
 * Glide decoder that accepts every File and decodes it into a FileDataFetcher wrapping that same
 * File, ignoring the requested width, height and options.
 */
package io.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

public class FileModelLoader implements ResourceDecoder<File, File> {
    public FileModelLoader() {
    }

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
