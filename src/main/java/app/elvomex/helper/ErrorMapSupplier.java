/*
 * Supplies the result of ElvomexUserServiceUtil.parseGeneralError, calling it anew on every get
 * with nothing cached.
 */
package app.elvomex.helper;

import java.util.function.Supplier;

/**
 * 默认响应构建供应器
 * 提供 ElvomexUserServiceUtil.parseGeneralError 的结果。
 */
public final class ErrorMapSupplier implements Supplier {

    public ErrorMapSupplier() {
    }

    @Override
    public final Object get() {
        return ElvomexUserServiceUtil.parseGeneralError();
    }
}
