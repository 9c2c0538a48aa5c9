/*
 * Comparator for ElabelBean lists that reuses ElabelDataUtil.compareEquipOrder, so sorts done here
 * and in groupByEquipId share one ordering.
 */
package app.synerel.util;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.Comparator;

/**
 * 电子标签相关页面的设备排序规则（优先按照设备类型ID由小到大，再按照设备编号由小到大）
 *
 */
public final class ElabelEquipComparator implements Comparator<ElabelBean> {
    @Override
    public int compare(ElabelBean o1, ElabelBean o2) {
        return ElabelDataUtil.compareEquipOrder(o1, o2);
    }
}
