/*
 * Maps a SiteConfigFragmentBinding to its root View; this is the first step of the Optional chain
 * in SiteConfigFragment.initView.
 */
package app.site.monitor;

import app.site.databinding.SiteConfigFragmentBinding;

import java.util.function.Function;

public final class BindingRootFunction implements Function {
    public BindingRootFunction() {
    }

    @Override
    public final Object apply(Object object) {
        return ((SiteConfigFragmentBinding)object).getRoot();
    }
}
