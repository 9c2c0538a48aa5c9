/*
 * Checks how KpiUtils.flattenOverviewItems turns a list of KPI groups into overview rows: a
 * section row for each non-empty group, followed by one card row per KPI. The kpi and group
 * builders assemble the input. The first test traces a three-row group, an empty group and a
 * one-row group through the result, and the second covers null and empty input.
 */
package app.monitor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.OverviewItem;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The monitoring overview flattens the device's KPI groups into section rows and card rows.
 */
@RunWith(RobolectricTestRunner.class)
public class KpiUtilsTest {
    /**
     * Builds a KPI with only its id, name and value set; these are the only fields the flattened
     * rows are built from in these tests.
     */
    private static KpiInfo kpi(String id, String name, String value) {
        KpiInfo info = new KpiInfo();
        info.setSigId(id);
        info.setSigName(name);
        info.setSigValue(value);
        return info;
    }

    /**
     * Wraps the KPIs in a mutable ArrayList, so a group built with no KPIs gets an empty list
     * rather than null.
     */
    private static KpiGroup group(String name, KpiInfo... kpis) {
        KpiGroup group = new KpiGroup();
        group.setGroupName(name);
        group.setKpiInfoList(new ArrayList<>(Arrays.asList(kpis)));
        return group;
    }

    @Test
    public void groupsBecomeSectionsFollowedByCardRows() {
        // Expected layout: the Input section at 0, its three cards at 1 to 3, nothing for Empty,
        // the Battery section at 4 and its single card at 5, which gives a size of 6.
        List<KpiGroup> groups = Arrays.asList(
                group("Input", kpi("1", "Voltage", "230"), kpi("2", "Current", "5"), kpi("3", "Frequency", "50")),
                group("Empty"),
                group("Battery", kpi("4133", "Status", "<b>Charging</b>")));

        List<IMultiTypeItem<?>> items = KpiUtils.flattenOverviewItems(groups);

        // The empty group leaves no section behind.
        assertEquals(6, items.size());
        assertEquals("Input", ((GenericSection<?>) items.get(0)).getTitle());
        assertEquals(IMultiTypeItem.TYPE_SECTION, items.get(0).getItemType());
        OverviewItem<?> first = (OverviewItem<?>) items.get(1);
        OverviewItem<?> middle = (OverviewItem<?>) items.get(2);
        OverviewItem<?> last = (OverviewItem<?>) items.get(3);
        assertEquals("230", first.getValue());
        // Card backgrounds follow the row's position in its group: rounded top for the first row,
        // unrounded for a middle row, rounded bottom for the last; the first row shows a divider
        // and the last does not.
        assertEquals(R.drawable.uikit_shape_card_panel_bg_rounded_top, first.getBackground());
        assertEquals(R.drawable.uikit_shape_card_panel_bg_un_rounded, middle.getBackground());
        assertEquals(R.drawable.uikit_shape_card_panel_bg_rounded_bottom, last.getBackground());
        assertTrue(first.isShowDivider());
        assertFalse(last.isShowDivider());

        // A lone row is a whole card; signals 4133/4132/4106 come as HTML and show as plain text.
        OverviewItem<?> lone = (OverviewItem<?>) items.get(5);
        assertEquals(R.drawable.uikit_shape_card_panel_bg_rounded, lone.getBackground());
        assertFalse(lone.isShowDivider());
        assertEquals("Charging", lone.getValue());
        assertEquals(IMultiTypeItem.TYPE_ITEM, lone.getItemType());
    }

    @Test
    public void noGroupsGiveAnEmptyList() {
        // Both null and an empty list must give an empty result instead of throwing.
        assertTrue(KpiUtils.flattenOverviewItems(null).isEmpty());
        assertTrue(KpiUtils.flattenOverviewItems(Collections.emptyList()).isEmpty());
    }
}
