/*
 * Passes only temp infos whose device id and report path are both non-empty, so updateTaskList
 * maps usable device-to-report pairs.
 */
package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;

import java.util.function.Predicate;

/**
 * A judgment whether the temporary information is valid.
 */
public final class TempInfoValidPredicate implements Predicate {
    public TempInfoValidPredicate() {

    }

    @Override
    public boolean test(Object obj) {
        return CommissioningDataServiceImpl.isTempInfoValid(
                (TaskBeanTempInfo) obj);
    }
}
