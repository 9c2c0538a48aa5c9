/*
 * Predicate over alarm setting sections that returns whatever the static
 * AlarmParamSettingActivity.isSectionSelected returns for the given section.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.AlarmSettingSection;
import com.velrotia.app.configuration.ui.AlarmParamSettingActivity;

import java.util.function.Predicate;

/**
 * 谓词实现类，通过 AlarmParamSettingActivity 处理 AlarmSettingSection 对象
 */
public final class AlarmSectionPredicate implements Predicate<AlarmSettingSection> {
    @Override
    public boolean test(AlarmSettingSection section) {
        return AlarmParamSettingActivity.isSectionSelected(section);
    }
}
