/*
 * BiConsumer that lets a Map.forEach over section index and item list call
 * KpiUtils.applySectionBackgrounds for each entry; it holds no state.
 */
package app.monitor.util;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.List;
import java.util.function.BiConsumer;

public final class SectionBackgroundConsumer implements BiConsumer<Integer, List<ICommonSettingData>> {
    public SectionBackgroundConsumer() {}

    @Override
    public final void accept(Integer sectionIndex, List<ICommonSettingData> items) {
        KpiUtils.applySectionBackgrounds(sectionIndex, items);
    }
}
