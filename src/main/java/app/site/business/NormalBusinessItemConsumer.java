package app.site.business;

import com.velrotia.app.configuration.bean.NormalBusinessItem;

import java.util.function.Consumer;

public final class NormalBusinessItemConsumer implements Consumer {
    public NormalBusinessItemConsumer() {}

    /**
     * Runs SiteBusinessFragment.convertToHmPagePath on each item; input must be NormalBusinessItem.
     */
    @Override public final void accept(Object o) { SiteBusinessFragment.convertToHmPagePath((NormalBusinessItem) o); }
}
