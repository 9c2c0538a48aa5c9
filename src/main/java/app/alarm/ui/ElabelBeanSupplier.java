/*
 * Supplier that returns a new ElabelBean on each get call, raw-typed so callers receive it as
 * Object.
 */
package app.alarm.ui;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.function.Supplier;

/**
 * 提供新的ElabelBean实例.
 */
public final class ElabelBeanSupplier implements Supplier {
    /**
     * constructor.
     */
    public ElabelBeanSupplier() {
    }

    @Override
    public final Object get() {
        return new ElabelBean();
    }
}
