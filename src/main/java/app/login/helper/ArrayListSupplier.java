/*
 * Supplies a new empty ArrayList on every get call, as an RxJava Supplier of untyped values.
 */
package app.login.helper;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * 列表生产器
 */
public final class ArrayListSupplier implements Supplier {
    public ArrayListSupplier() {
    }

    @Override
    public final Object get() {
        return new ArrayList();
    }
}
