package app.charge.signal;

import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds the alarm setting items that the alarm setting screens show: one item per alarm, with a
 * setting parameter (state, level, DO relay, camera) per key.
 */
public final class AlarmSettingFactory {
    private AlarmSettingFactory() {
    }

    public static final class AlarmSettingBuilder {
        private final AlarmSettingItem item;

        private final LinkedHashMap<String, AlarmSettingItem.SettingParam> params = new LinkedHashMap<>();

        public AlarmSettingBuilder(String alarmId, String alarmName, String deviceTypeId) {
            this.item = new AlarmSettingItem(alarmId, alarmName, deviceTypeId);
        }

        /**
         * Adds the parameter under the given name; a later one with the same name replaces it.
         */
        public AlarmSettingBuilder addParam(String name, boolean single, List<String> values,
            LinkedHashMap<String, String> valueEnumMap, Serializable paramInfo) {
            AlarmSettingItem.SettingParam param = new AlarmSettingItem.SettingParam(name);
            param.setSingle(single);
            param.setValueList(values);
            param.setValueEnumMap(valueEnumMap);
            param.setParamInfo(paramInfo);
            params.put(name, param);
            return this;
        }

        public AlarmSettingItem build() {
            item.setChildSettingMap(params);
            return item;
        }
    }
}
