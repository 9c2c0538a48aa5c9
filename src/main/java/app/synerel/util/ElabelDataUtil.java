/*
 * Groups electronic-label records by equipment id and can sort the groups. groupByEquipIdAsync
 * wraps the list in an Observable that runs groupByEquipId. groupByEquipId keeps the first record
 * for each id as the head bean and appends later records to the head's child list as
 * ChildElabelBean copies made by toChildBean. When sorting is requested, ElabelEquipComparator
 * orders the heads through compareEquipOrder, by equipment type id and then by device number. The
 * input beans are changed in place, because each head receives its child list.
 */
package app.synerel.util;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.log.AppLogger;

/**
 * 电子标签相关数据处理
 *
 */
public class ElabelDataUtil {
    public static final String TAG = "HttpDataProcessingUtil";

    /**
     * 按照设备id分组
     *
     * @param needSort    needSort
     * @param detailBeans detailBeans
     * @return Observable2<List<ElabelBean>>
     */
    public static Observable<List<ElabelBean>> groupByEquipIdAsync(List<ElabelBean> detailBeans, boolean needSort) {
        // Observable.just throws at once on a null list. The grouping runs lazily on each
        // subscription, on the subscribing thread, because no scheduler is set here.
        return Observable.just(detailBeans).map((detailBeanList) -> groupByEquipId(needSort, detailBeanList));
    }

    /**
     * 按照设备id分组
     *
     * @param needSort    needSort
     * @param detailBeans detailBeans
     * @return List<ElabelBean>
     */
    private static List<ElabelBean> groupByEquipId(boolean needSort, List<ElabelBean> detailBeans) {
        // LinkedHashMap keeps ids in first-seen order, so unsorted output follows input order. A
        // null equipment id is a valid key and groups those records together.
        Map<String, ElabelBean> map = new LinkedHashMap<>();
        for (int n = 0; n < detailBeans.size(); n++) {
            String equipId = detailBeans.get(n).getEquipId(); // 设备id
            // 该数据是否已经属于map中的某一个条目（某一个条目表示相同设备id的记录）
            if (map.containsKey(equipId)) {
                ElabelBean oldBean = map.get(equipId);
                if (oldBean == null) {
                    oldBean = new ElabelBean();
                }
                List<ElabelBean.ChildElabelBean> childs = oldBean.getChildElabelBeanArrayList();
                if (CollectionUtil.isEmpty(childs)) {
                    // 主设备也需要往子列表放
                    childs = new ArrayList<>();
                    childs.add(toChildBean(oldBean));
                }
                // Example: records A1 and A2 with id X and B with id Y give A1 with children A1
                // and A2, followed by B with child B.
                childs.add(toChildBean(detailBeans.get(n)));
                oldBean.setChildElabelBeanArrayList(childs);
                map.put(equipId, oldBean);
            } else {
                List<ElabelBean.ChildElabelBean> childs = detailBeans.get(n).getChildElabelBeanArrayList();
                if (CollectionUtil.isEmpty(childs)) {
                    // 主设备也需要往子列表放
                    ElabelBean mainBean = detailBeans.get(n);
                    childs = new ArrayList<>();
                    childs.add(toChildBean(mainBean));
                }
                detailBeans.get(n).setChildElabelBeanArrayList(childs);
                map.put(equipId, detailBeans.get(n));
            }
        }
        List<ElabelBean> resultList = new ArrayList<>();
        for (Map.Entry<String, ElabelBean> entry : map.entrySet()) {
            resultList.add(entry.getValue());
        }
        // List.sort is stable, so heads that compare as equal keep their first-seen order.
        if (needSort) {
            resultList.sort(new ElabelEquipComparator());
        }
        return resultList;
    }

    public static int compareBeans(ElabelBean o1, ElabelBean o2) {
        return compareEquipOrder(o1, o2);
    }

    /**
     * Example: type ids 3 and 5 give -2, so o1 sorts first. Equal types with device numbers 10 and
     * 2 give 8, so o2 sorts first. Kits.parseInt receives 0 as its fallback value.
     */
    public static int compareEquipOrder(ElabelBean o1, ElabelBean o2) {
        try {
            int n1 = Kits.parseInt(o1.getEquipTypeId(), 0); // 设备类型id
            int n2 = Kits.parseInt(o2.getEquipTypeId(), 0);
            if (n1 == n2) {
                // 同等情况，按照设备no排序
                int num1 = Kits.parseInt(o1.getDevNo(), 0);
                int num2 = Kits.parseInt(o2.getDevNo(), 0);
                // subtractExact throws ArithmeticException rather than wrapping, for example on
                // Integer.MIN_VALUE minus 1. The catch then logs the error, and the pair counts as
                // equal.
                return Math.subtractExact(num1, num2);
            }
            return Math.subtractExact(n1, n2);
        } catch (ArithmeticException | IllegalStateException exception) {
            AppLogger.error(TAG, "compareLoginHistoryDate error");
        }
        return 0;
    }

    /**
     * Copies only the fields set below into a new child, so no other ElabelBean data reaches the
     * child list.
     */
    public static ElabelBean.ChildElabelBean toChildBean(ElabelBean bean) {
        ElabelBean.ChildElabelBean childBean = new ElabelBean.ChildElabelBean();
        childBean.setEquipId(bean.getEquipId());
        childBean.setEquipName(bean.getEquipName());
        childBean.setSigName(bean.getSigName());
        childBean.setSigId(bean.getSigId());
        childBean.setEquipTypeId(bean.getEquipTypeId());
        childBean.setEquipFatherId(bean.getEquipFatherId());
        childBean.setDevNo(bean.getDevNo());
        childBean.setTipContent(bean.getTipContent());
        return childBean;
    }
}
