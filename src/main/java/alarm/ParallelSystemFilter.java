/*
 * java.util.function Predicate that keeps TaskBeans whose isParallelSystem is true; a null element
 * throws NullPointerException.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.function.Predicate;

public final class ParallelSystemFilter implements Predicate<TaskBean> {
    public ParallelSystemFilter() {}

    @Override
    public final boolean test(TaskBean t)
    {
        return t.isParallelSystem();
    }
}
