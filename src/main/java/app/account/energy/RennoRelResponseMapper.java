/*
 * Converts unified-account responses by passing each one to ElvomexRennoRelService.safeConvert.
 */
package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * 统一账号响应数据映射器
 */
public final class RennoRelResponseMapper implements Function {
    @Override
    public final Object apply(Object source) {
        // The cast throws ClassCastException for any other source type.
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) source);
    }
}
