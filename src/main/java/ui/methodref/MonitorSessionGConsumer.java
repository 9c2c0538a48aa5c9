/*
 * Consumer that casts its argument to AnimatedProgressViewModel and calls completeProgress on it;
 * an argument of any other type fails the cast.
 */
package ui.methodref;

import app.functions.AnimatedProgressViewModel;

import java.util.function.Consumer;

/**
 * 对 AnimatedProgressViewModel 调用 completeProgress 的 Consumer
 */
public final class MonitorSessionGConsumer implements Consumer {
    public MonitorSessionGConsumer() {
    }

    @Override
    public final void accept(Object viewModel) {
        AnimatedProgressViewModel viewModel1 = (AnimatedProgressViewModel) viewModel;
        viewModel1.completeProgress();
    }
}
