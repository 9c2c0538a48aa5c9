/*
 * Predicate that keeps CheckData items reported checked by BaseCheckV2Adapter.isItemChecked; other
 * types throw ClassCastException.
 */
package com.velrotia.app.uikit.adapter;

import com.velrotia.app.uikit.bean.dialogbean.CheckData;

import java.util.function.Predicate;

public final class CheckDataFilter implements Predicate {
    public CheckDataFilter() {
    }

    @Override
    public final boolean test(Object t) {
        return BaseCheckV2Adapter.isItemChecked((CheckData) t);
    }
}
