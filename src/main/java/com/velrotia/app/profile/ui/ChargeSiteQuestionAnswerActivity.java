/*
 * Charge-site FAQ page that only swaps the introduction image for a language-specific one.
 */
package com.velrotia.app.profile.ui;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;

/**
 * 充电场站常见问题回答页面
 */
@Router(path = "/profile/ChargeSiteQuestionAnswerActivity")
public class ChargeSiteQuestionAnswerActivity extends QuestionAnswerV2Activity {
    public static final String CHARGE_ONE_EN_IMAGE = "profile_charge_one_en";
    public static final String CHARGE_ONE_ZH_IMAGE = "profile_charge_one_zh";

    @Override
    public int getIntroductionImageResId() {
        // Uses the Chinese image when the language is Chinese, else the English one; 0 is handed
        // to getImgResId as its second argument.
        return Kits.getImgResId(LanguageUtil.isChinese() ? CHARGE_ONE_ZH_IMAGE : CHARGE_ONE_EN_IMAGE, 0);
    }
}
