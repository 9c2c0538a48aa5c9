package storage;

import com.velrotia.app.base.base.BaseApp;

import java.io.File;
import java.util.Optional;

/**
 * Storage paths of the app.
 */
public final class FilePaths {
    /**
     * The app's own directory on external storage (".../Android/data/<package>/files"), or "" when
     * there is none.
     */
    public static final String externalAppDir = Optional.ofNullable(BaseApp.getContext())
            .map(context -> context.getExternalFilesDir(null))
            .map(File::getPath)
            .orElse("");

    private FilePaths() {
    }
}
