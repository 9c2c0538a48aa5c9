/*
 * Predicate that keeps only BaseResponse objects whose isSuccess returns true; a null element
 * throws NullPointerException.
 */
package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Predicate;

/**
 * 方法引用
 */
public final class SuccessFilter implements Predicate {
    public SuccessFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((BaseResponse) obj).isSuccess();
    }
}
