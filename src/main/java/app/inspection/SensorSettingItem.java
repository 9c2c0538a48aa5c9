/*
 * Sensor entry read from JSON, where equiptypeid, equipnum and equiptypename fill the type id,
 * count and name, and carrying every InspectionInfo field. As ICommonSettingData it shows the
 * sensor name as its title and the count as its value, and is edited through a NUMBER dialog.
 */
package app.inspection;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SensorSettingItem extends InspectionInfo implements ICommonSettingData {

    /**
     * Own serial version, separate from the one InspectionInfo declares.
     */
    public static final long serialVersionUID = -1072083174918559585L;

    @JsonProperty("equiptypeid")
    private String sensorTypeId;

    @JsonProperty("equipnum")
    private int sensorNum;

    @JsonProperty("equiptypename")
    private String sensorName;

    public String getSensorName() {
        return sensorName;
    }

    public int getSensorNum() {
        return sensorNum;
    }

    public String getSensorTypeId() {
        return sensorTypeId;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public void setSensorNum(int sensorNum) {
        this.sensorNum = sensorNum;
    }

    public void setSensorTypeId(String sensorTypeId) {
        this.sensorTypeId = sensorTypeId;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        return IDialogRelatedData.DialogType.NUMBER;
    }

    @Override
    public String getItemTitle() {
        return sensorName;
    }

    /**
     * The dialog's text is converted to an int with StringUtils.strToInt and replaces sensorNum.
     */
    @Override
    public void updateData(String newValue) {
        sensorNum = StringUtils.strToInt(newValue);
    }

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    /**
     * Renders the count as decimal text, so a sensorNum of 3 shows as "3".
     */
    @Override
    public String getItemValue() {
        return String.valueOf(sensorNum);
    }
}
