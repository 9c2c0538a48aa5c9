package com.velrotia.app.uikit.bean;

import java.util.List;

/**
 * A named group of KPIs, as a KPI list shows it: a header, then one row per KPI.
 */
public interface IKpiGroup {
    /**
     * The group's header text.
     *
     * @return group name
     */
    String getGroupName();

    /**
     * The group's KPIs.
     *
     * @return items, may be null
     */
    List<IKpiItem> getItemList();

    /**
     * One KPI: its name and a value per column.
     */
    interface IKpiItem {
        /**
         * The KPI's name.
         *
         * @return name
         */
        String getName();

        /**
         * The KPI's values, one per column.
         *
         * @return values
         */
        List<String> getValues();
    }
}
