/*
 * Supplier whose get() calls BaseResponse.fail() anew on every call and returns that result as a
 * plain Object.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Supplier;

/**
 * {@link Supplier}封装
 */
public final class FailResponseSupplier implements Supplier {
    public FailResponseSupplier() {
    }

    @Override
    public final Object get() {
        return BaseResponse.fail();
    }
}
