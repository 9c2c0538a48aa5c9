/*
 * Consumer that casts each item to UnifySignalBean and passes it to
 * UnifyDataUtils.clearSignalState; other types throw ClassCastException.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.UnifySignalBean;

import java.util.function.Consumer;

public final /* synthetic */ class UnifySignalConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        UnifyDataUtils.clearSignalState((UnifySignalBean) obj);
    }
}
