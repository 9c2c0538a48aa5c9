/*
 * A Function that returns a ProgressInfoBean's child list through getChildren, so the children can
 * be reached inside a mapping chain; a null bean throws NullPointerException.
 */
package com.velrotia.comp.upgrade.activity;

import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;

import java.util.List;
import java.util.function.Function;

public final class GetChildrenFunction implements Function<ProgressInfoBean, List<ProgressInfoBean.ProgressInfoChildBean>> {
    @Override
    public final List<ProgressInfoBean.ProgressInfoChildBean> apply(ProgressInfoBean progressInfoBean) {
        return progressInfoBean.getChildren();
    }
}
