package app.jank;

import android.util.Printer;

import com.velrotia.app.base.util.jank.JankHelper;

/**
 * Printer implementation that forwards messages to JankHelper
 */
public final class JankLogPrinter implements Printer {

    public JankLogPrinter() {
    }

    /**
     * Forward log message to JankHelper
     *
     * @param message Log message to be printed
     */
    @Override
    public void println(String message) {
        // Every message is passed on unchanged, including null; this printer keeps no state of its
        // own.
        JankHelper.handleMessage(message);
    }
}
