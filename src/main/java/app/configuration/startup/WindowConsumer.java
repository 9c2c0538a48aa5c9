/*
 * Passes each Window it accepts to StartupControlActivity.addSecureFlag, letting callers apply
 * that flag through a standard Consumer.
 */
package app.configuration.startup;

import android.view.Window;

import com.velrotia.app.configuration.ui.startup.StartupControlActivity;

import java.util.function.Consumer;

public final class WindowConsumer implements Consumer {
    @Override
    public final void accept(Object t) {
        StartupControlActivity.addSecureFlag((Window) t);
    }
}
