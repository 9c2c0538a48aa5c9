package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionSessionBean;

import java.util.function.Consumer;

/**
 * Deletes the file at one session's stored file path.
 */
public final class SessionFileDeleter implements Consumer {
    public SessionFileDeleter() {}

    @Override
    public final void accept( Object obj) {
        ResumptionCacheUtils.removeSessionFile((ResumptionSessionBean) obj);
    }
}
