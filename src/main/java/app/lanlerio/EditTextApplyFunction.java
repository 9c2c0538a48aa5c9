/*
 * Wraps a call to HmCommonSettingAdapter.applyEditTextType as a Function, fixing the adapter and
 * one setting's data at construction so the caller only supplies the edit text.
 */
package app.lanlerio;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.jalrevia.edittext.DPEditText;

import java.util.function.Function;

public final class EditTextApplyFunction implements Function {
    public final HmCommonSettingAdapter target;
    public final ICommonSettingData settingData;

    public EditTextApplyFunction(HmCommonSettingAdapter target, ICommonSettingData settingData) {
        super();
        this.target = target;
        this.settingData = settingData;
    }

    @Override
    public final Object apply(Object obj) {
        HmCommonSettingAdapter targetClass = this.target;
        DPEditText editText = (DPEditText) obj;
        ICommonSettingData commonSettingData = this.settingData;
        return targetClass.applyEditTextType(editText, commonSettingData);
    }
}
