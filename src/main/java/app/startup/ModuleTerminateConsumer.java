/*
 * Consumer that calls onTerminate on each IModuleApp it receives, for use with forEach over a
 * module collection.
 */
package app.startup;

import com.velrotia.app.base.base.IModuleApp;

import java.util.function.Consumer;

public final class ModuleTerminateConsumer implements Consumer {
    public ModuleTerminateConsumer() {
    }

    @Override
    public final void accept(Object arg) {
        ((IModuleApp) arg).onTerminate();
    }
}
