/*
 * A Consumer of SignalGroupBean that passes each bean to SetupGunNumberFragment.clearTipsFor and
 * does nothing else.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.SignalGroupBean;

import java.util.function.Consumer;

public final class SignalGroupSaveConsumer implements Consumer<SignalGroupBean> {
    @Override
    public final void accept(SignalGroupBean bean) {
        SetupGunNumberFragment.clearTipsFor(bean);
    }
}
