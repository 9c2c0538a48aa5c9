/*
 * RxJava mapping step that casts the input to DpResponseBean and returns
 * ElvoMexDpUserService.parseAccessToken's result; exceptions from that call propagate because
 * apply declares Throwable.
 */
package app.account.energy;

import com.velrotia.app.platform.common.DpResponseBean;
import io.reactivex.rxjava3.functions.Function;

public final class DpResponseHMapper implements Function {
    public DpResponseHMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvoMexDpUserService.parseAccessToken((DpResponseBean) obj);
    }
}
