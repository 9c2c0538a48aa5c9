/*
 * Feeds each AgreementInfo from an RxJava stream to UserAuthServiceImpl.appendViewportMeta; any
 * other input type makes the cast throw ClassCastException.
 */
package app.login2;

import com.velrotia.app.platform.usermanager.bean.AgreementInfo;

import io.reactivex.rxjava3.functions.Consumer;

public final class AgreementInfoConsumer implements Consumer {
    public AgreementInfoConsumer() {}

    @Override
    public final void accept(Object obj) throws Throwable {
        UserAuthServiceImpl.appendViewportMeta((AgreementInfo) obj);
    }
}
