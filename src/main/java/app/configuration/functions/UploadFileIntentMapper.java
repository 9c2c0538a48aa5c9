/*
 * A raw Function that casts its argument to Intent and returns the path
 * UploadFileActivity.getFileManagerResultPath extracts from it; other types throw
 * ClassCastException.
 */
package app.configuration.functions;

import android.content.Intent;

import com.velrotia.app.configuration.ui.UploadFileActivity;

import java.util.function.Function;

public final class UploadFileIntentMapper implements Function {
    public UploadFileIntentMapper() {
    }

    @Override
    public Object apply(Object intent) {
        return UploadFileActivity.getFileManagerResultPath((Intent) intent);
    }
}
