/*
 * Consumer that casts its argument to AnimatedProgressViewModel and calls startDefaultAnimation on
 * it; an argument of any other type fails the cast.
 */
package ui.methodref;

import app.functions.AnimatedProgressViewModel;

import java.util.function.Consumer;

/**
 * 对 AnimatedProgressViewModel 调用 startDefaultAnimation 的 Consumer
 */
public final class MonitorSessionNConsumer implements Consumer {
    public MonitorSessionNConsumer() {
    }

    @Override
    public final void accept(Object viewModel) {
        AnimatedProgressViewModel viewModel1 = (AnimatedProgressViewModel) viewModel;
        viewModel1.startDefaultAnimation();
    }
}
