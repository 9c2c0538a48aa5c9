/*
 * Settings-list row for one access device, carrying a title, a display value, an equipment id, a
 * device count, four int test results and an access state. Through ICommonSettingData the list
 * shows title as the item title and value as the item value, with a TEXT dialog type and the ITEM
 * config type.
 */
package app.inspection;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;

public class AccessSettingItem implements ICommonSettingData {
    public String title;

    public String value;

    public String equipId;

    /**
     * deviceNum and the four test fields are plain ints with no range checks; their meanings are
     * set by callers.
     */
    public int deviceNum;

    public int swipeTest;

    public int fingerPrintTest;

    public int buttonStateTest;

    public int unlockTest;

    public String accessState;

    public String getAccessState() {
        return accessState;
    }

    public int getButtonStateTest() {
        return buttonStateTest;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public String getEquipId() {
        return equipId;
    }

    public int getFingerPrintTest() {
        return fingerPrintTest;
    }

    public int getSwipeTest() {
        return swipeTest;
    }

    public int getUnlockTest() {
        return unlockTest;
    }

    /**
     * TEXT means the common setting dialog edits this row as free text.
     */
    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        return IDialogRelatedData.DialogType.TEXT;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    @Override
    public void updateData(String newValue) {

    }

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @Override
    public String getItemValue() {
        return value;
    }

    public void setAccessState(String accessState) {
        this.accessState = accessState;
    }

    public void setButtonStateTest(int buttonStateTest) {
        this.buttonStateTest = buttonStateTest;
    }

    /**
     * Whatever is passed here is returned by both getValue and getItemValue.
     */
    public void setValue(String devceState) {
        this.value = devceState;
    }

    /**
     * Whatever is passed here is returned by both getTitle and getItemTitle.
     */
    public void setTitle(String deviceName) {
        this.title = deviceName;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public void setFingerPrintTest(int fingerPrintTest) {
        this.fingerPrintTest = fingerPrintTest;
    }

    public void setSwipeTest(int swipeTest) {
        this.swipeTest = swipeTest;
    }

    public void setUnlockTest(int unlockTest) {
        this.unlockTest = unlockTest;
    }
}
