package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.function.Consumer;

/**
 * Deletes every session file of an application; a null session list deletes nothing.
 */
public final class SessionsDeleter implements Consumer {
    public SessionsDeleter() {}

    @Override
    public final void accept( Object obj) {
        ResumptionCacheUtils.clearApplicationSessions((ResumptionApplicationBean) obj);
    }
}
