package app.log;

import android.view.View;

/**
 * The app log (AppLogger) under the name that the open-site fragments use.
 */
public class Logger2 extends AppLogger {
    /**
     * A mapping step that logs the view it is handed and passes it on unchanged.
     */
    public static View mapView(View view) {
        info(TAG, "mapView: " + view);
        return view;
    }
}
