/*
 * An RxJava Function that routes each unified-account info response through
 * ElvomexRennoRelService.safeConvert.
 */
package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * 统一账户信息响应数据映射器
 */
public final class RennoRelInfoMapper implements Function {
    /**
     * 数据映射
     *
     * @param source 统一账户信息响应数据
     * @return 映射结果
     */
    @Override
    public final Object apply(Object source) {
        // Any source that is not a RennoRelBaseResponseBean fails with ClassCastException.
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) source);
    }
}
