/*
 * RxJava mapping step that casts each item to ApplicationBean and returns whatever
 * ElvomexRennoRelService.nullIfNoJumperUrlSafe gives for it; input of any other type throws
 * ClassCastException.
 */
package app.account.energy;

import com.velrotia.app.platform.rennorel.bean.ApplicationBean;
import io.reactivex.rxjava3.functions.Function;

public final class ApplicationBeanYMapper implements Function {
    public ApplicationBeanYMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.nullIfNoJumperUrlSafe((ApplicationBean) obj);
    }
}
