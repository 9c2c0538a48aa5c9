package logging;

import app.log.AppLogger;

/**
 * The app log (AppLogger) under the name that the integrity checks and the live network setting use.
 */
public class Logger extends AppLogger {
}
