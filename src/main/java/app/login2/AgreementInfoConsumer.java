package app.login2;

import com.velrotia.app.platform.usermanager.bean.AgreementInfo;

import functions.Consumer2;

public final class AgreementInfoConsumer implements Consumer2 {
    public AgreementInfoConsumer() {}

    @Override
    public final void accept(Object obj) throws Throwable {
        // Side effect only: each AgreementInfo is passed to
        // UserAuthServiceImpl.appendViewportMeta.
        UserAuthServiceImpl.appendViewportMeta((AgreementInfo) obj);
    }

    public AgreementInfoConsumer(int i) {}
}
