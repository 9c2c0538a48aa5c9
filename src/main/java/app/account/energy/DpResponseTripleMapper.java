/*
 * Merges three responses into one value with an RxJava Function3: it casts each argument to
 * DpResponseBean and passes them to ElvoMexDpUserService.composeUserInfo in the order base,
 * personal info, account info. The caller must supply its sources in that same order, or the roles
 * get swapped.
 */
package app.account.energy;

import com.velrotia.app.platform.common.DpResponseBean;
import io.reactivex.rxjava3.functions.Function3;

public final class DpResponseTripleMapper implements Function3 {
    public DpResponseTripleMapper() {}

    @Override
    public final Object apply(Object baseResponse, Object personalInfoResponse, Object accountInfoResponse) throws Throwable {
        return ElvoMexDpUserService.composeUserInfo((DpResponseBean) baseResponse, (DpResponseBean) personalInfoResponse, (DpResponseBean) accountInfoResponse);
    }
}
