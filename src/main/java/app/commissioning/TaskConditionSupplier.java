/*
 * Supplies a new empty TaskConditionBean, which isTaskMatch uses in place of a null condition.
 */
package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskConditionBean;

import java.util.function.Supplier;

/**
 * Generate a new empty TaskConditionBean.
 */
public final class TaskConditionSupplier implements Supplier {
    public TaskConditionSupplier() {

    }

    @Override
    public Object get() {
        return new TaskConditionBean();
    }
}
