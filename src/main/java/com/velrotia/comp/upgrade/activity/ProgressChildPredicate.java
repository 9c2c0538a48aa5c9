/*
 * A Predicate over progress child beans that delegates to UpgradeActivity.isChildResultNotFailed,
 * so the test can be passed to stream filters or Optional chains.
 */
package com.velrotia.comp.upgrade.activity;

import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;

import java.util.function.Predicate;

public final class ProgressChildPredicate implements Predicate<ProgressInfoBean.ProgressInfoChildBean> {
    @Override
    public final boolean test(ProgressInfoBean.ProgressInfoChildBean progressInfoChildBean) {
        return UpgradeActivity.isChildResultNotFailed(progressInfoChildBean);
    }
}
