/*
 * Loads alarm records from a JSON file chosen by the current language under a typeDir/version
 * folder, groups them by origin signal id, and returns each signal's records as a map keyed by
 * position. The grouping is built lazily by the first getAlarmsForSignal call. Calling
 * loadAlarmData again rebuilds it from the file.
 */
package app.alarm;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.LanguageUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class AlarmDataLoader {
    public static final String ZH_FILE_NAME = "csv_alarm_data_zh.json";
    public static final String EN_FILE_NAME = "csv_alarm_data_en.json";
    public final String typeDir;
    public final String version;
    /**
     * Null until the first load; after that it holds every record, grouped by origin signal id,
     * with each list in file order.
     */
    public LinkedHashMap<Integer, List<AlarmRecord>> alarmsBySignal;

    public AlarmDataLoader(String typeName, String version) {
        this.typeDir = typeName;
        this.version = version;
    }

    public LinkedHashMap<Integer, AlarmRecord> getAlarmsForSignal(int originSignalId) {
        if (this.alarmsBySignal == null) {
            loadAlarmData();
        }
        List<AlarmRecord> alarmList = this.alarmsBySignal.get(Integer.valueOf(originSignalId));
        if (CollectionUtil.isEmpty(alarmList)) {
            return new LinkedHashMap<>();
        }
        // Keys are 0-based positions in the signal's list, e.g. a signal with three records gives
        // keys 0, 1 and 2 in file order.
        LinkedHashMap<Integer, AlarmRecord> resultMap = new LinkedHashMap<>();
        int index = 0;
        for (AlarmRecord record : alarmList) {
            resultMap.put(index, record);
            index++;
        }
        return resultMap;
    }

    public final void loadAlarmData() {
        this.alarmsBySignal = new LinkedHashMap<>();
        // Only "zh", in any case, selects the Chinese file; any other language reads the English
        // one, e.g. typeDir/version/csv_alarm_data_en.json.
        String fileName = "zh".equalsIgnoreCase(LanguageUtils.getCurrentLanguage())
                ? ((this.typeDir + File.separatorChar) + this.version + File.separatorChar) + ZH_FILE_NAME
                : ((this.typeDir + File.separatorChar) + this.version + File.separatorChar) + EN_FILE_NAME;
        List<AlarmRecord> allRecords = JsonUtil.jsonToList(AlarmRecord.class, FileUtils.getJsonFromFile(fileName));
        for (AlarmRecord record : allRecords) {
            // The first record of each signal id creates its list, so the map keeps the signal ids
            // in the order they first appear.
            this.alarmsBySignal.computeIfAbsent(record.getOriginSignalId(), new ArrayListFactory()).add(record);
        }
    }
}
