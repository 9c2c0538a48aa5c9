package app.log;

/**
 * The app log (AppLogger) under the name that the open-site fragments use.
 */
public class Logger2 extends AppLogger {
}
