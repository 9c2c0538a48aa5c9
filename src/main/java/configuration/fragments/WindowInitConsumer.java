/*
 * Consumer that casts its argument to a Window and passes it to
 * SiteConfigV2Fragment.initResumeWindow. Other types throw ClassCastException.
 */
package configuration.fragments;

import android.view.Window;

import com.velrotia.app.configuration.uiv2.SiteConfigV2Fragment;

import java.util.function.Consumer;

public final class WindowInitConsumer implements Consumer {
    public WindowInitConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        SiteConfigV2Fragment.initResumeWindow((Window) obj);
    }
}
