/*
 * Glide resource that simply wraps a File; the Object constructor casts, so non-File arguments
 * throw ClassCastException.
 */
package io.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileDataFetcher extends SimpleResource<File> {

    public FileDataFetcher(File file) {
        super(file);
    }

    public FileDataFetcher(Object o) {
        super((File) o);
    }
}
