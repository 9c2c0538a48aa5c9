package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import com.velrotia.app.platform.usermanager.bean.AgreementInfo;

/**
 * 用户协议 as the cloud returns it: its text.
 */
public class ElvomexUserAgreement {
    private String content;

    public String getContent() {
        return content;
    }

    /**
     * 转为协议信息
     *
     * @param type the agreement type asked for
     * @return the agreement of that type with this text
     */
    public AgreementInfo convert2UserAgreementInfo(String type) {
        AgreementInfo agreementInfo = new AgreementInfo();
        agreementInfo.setType(type);
        agreementInfo.setContent(content);
        return agreementInfo;
    }
}
