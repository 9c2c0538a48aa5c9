package app.log;

/**
 * The app log (AppLogger) with the short level names e and i that some services use.
 */
public class Logger extends AppLogger {
    public static void e(String tag, Object... msg) {
        error(tag, msg);
    }

    public static void i(String tag, Object... msg) {
        info(tag, msg);
    }
}
