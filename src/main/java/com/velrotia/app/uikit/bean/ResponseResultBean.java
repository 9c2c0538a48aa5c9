package com.velrotia.app.uikit.bean;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

import java.io.Serializable;

/**
 * What the result page (ResponseResultActivity) shows after an operation: success or failure, the
 * tip, which buttons appear with which texts, where the blue button leads (and the JSON it sends),
 * and whether the page returns by itself after returnTime seconds.
 */
public class ResponseResultBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean success;

    private String tips;

    private boolean showBottomFinish;

    private String bottomSucessBtnText;

    private boolean showBottomBlueBtn;

    private String bottomBtnText;

    private String bottomBtnActivityUrl;

    private String bottomBtnSendJson;

    private boolean showCenterFinishBtn;

    private boolean autoReturn;

    private int returnTime;

    /**
     * The result of adding a charging site: a success that returns by itself.
     *
     * @return the bean
     */
    public static ResponseResultBean createAddNewChargeSite() {
        return createAddSuccess();
    }

    /**
     * The result of adding a device: a success that returns by itself.
     *
     * @return the bean
     */
    public static ResponseResultBean createAddNewDevice() {
        return createAddSuccess();
    }

    private static ResponseResultBean createAddSuccess() {
        ResponseResultBean bean = new ResponseResultBean();
        bean.setSuccess(true);
        bean.setTips(Kits.getString(R.string.cfg_add_success));
        bean.setShowBottomFinish(true);
        bean.setAutoReturn(true);
        return bean;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isShowBottomFinish() {
        return showBottomFinish;
    }

    public void setShowBottomFinish(boolean showBottomFinish) {
        this.showBottomFinish = showBottomFinish;
    }

    public String getBottomSucessBtnText() {
        return bottomSucessBtnText;
    }

    public void setBottomSucessBtnText(String bottomSucessBtnText) {
        this.bottomSucessBtnText = bottomSucessBtnText;
    }

    public boolean isShowBottomBlueBtn() {
        return showBottomBlueBtn;
    }

    public void setShowBottomBlueBtn(boolean showBottomBlueBtn) {
        this.showBottomBlueBtn = showBottomBlueBtn;
    }

    public String getBottomBtnText() {
        return bottomBtnText;
    }

    public String getBottomBtnActivityUrl() {
        return bottomBtnActivityUrl;
    }

    public String getBottomBtnSendJson() {
        return bottomBtnSendJson;
    }

    public boolean isShowCenterFinishBtn() {
        return showCenterFinishBtn;
    }

    public void setShowCenterFinishBtn(boolean showCenterFinishBtn) {
        this.showCenterFinishBtn = showCenterFinishBtn;
    }

    public boolean isAutoReturn() {
        return autoReturn;
    }

    public void setAutoReturn(boolean autoReturn) {
        this.autoReturn = autoReturn;
    }

    public int getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(int returnTime) {
        this.returnTime = returnTime;
    }
}
