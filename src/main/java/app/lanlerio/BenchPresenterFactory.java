/*
 * Supplies a config-tree adapter whose factory methods return the branch providers. The item
 * provider is built for the AdapterHost that createItemAdapter receives, and the section provider
 * is built with no arguments.
 */
package app.lanlerio;

import androidx.annotation.NonNull;

import app.configsync.ConfigTreeAdapter;
import app.configuration.branch.BranchItemAdapter;
import app.configuration.branch.BranchSectionAdapter;
import app.site.branch.BranchItemProvider;
import app.site.branch.BranchSectionProvider;
import host.AdapterHost;

/**
 * presenter factory of bench page.
 *
 */
public class BenchPresenterFactory extends ConfigTreeAdapter {
    public BenchPresenterFactory(AdapterHost adapterHost) {
        super(adapterHost);
    }

    // The second argument is not used.
    public BenchPresenterFactory(AdapterHost adapterHost, int ignored) {
        super(adapterHost);
    }

    @Override
    public BranchItemAdapter createItemAdapter(@NonNull AdapterHost adapterHost) {
        // Each call builds a new provider bound to the host it is given, not necessarily the one
        // given to the constructor.
        return new BranchItemProvider(adapterHost);
    }

    @Override
    public BranchSectionAdapter createSectionAdapter() {
        return new BranchSectionProvider();
    }
}
