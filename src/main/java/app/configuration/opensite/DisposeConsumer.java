package app.configuration.opensite;

import hj.e_2;

import java.util.function.Consumer;

public final class DisposeConsumer implements Consumer<e_2> {
    @Override
    public final void accept(e_2 disposable) {
        disposable.dispose();
    }
}
