package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import com.velrotia.app.platform.usermanager.bean.IVerifyCodeInfo;

/**
 * 图形验证码: the image (Base64) and the code id it belongs to.
 */
public class ElvomexVerifyCodeInfo implements IVerifyCodeInfo {
    private String code;

    private String image;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
