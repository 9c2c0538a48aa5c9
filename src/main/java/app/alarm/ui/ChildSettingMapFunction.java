package app.alarm.ui;

import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

import java.util.function.Function;

// Maps an alarm setting item to its child setting map
public final class ChildSettingMapFunction implements Function {
    public ChildSettingMapFunction() {
    }

    @Override
    public final Object apply(Object obj) {
      // This is a raw Function; the input must be an AlarmSettingItem or the cast throws.
      return ((AlarmSettingItem) obj).getChildSettingMap();
    }
}
