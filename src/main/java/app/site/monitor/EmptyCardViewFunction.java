/*
 * Maps a root View to its contentEmptyCard layout for SiteConfigFragment.initView; a missing card
 * yields null, which empties the Optional.
 */
package app.site.monitor;

import android.view.View;

import java.util.function.Function;

public final class EmptyCardViewFunction implements Function {
    public EmptyCardViewFunction() {
    }

    @Override
    public final Object apply(Object object) {
        return SiteConfigFragment.findEmptyCardView((View)object);
    }
}
