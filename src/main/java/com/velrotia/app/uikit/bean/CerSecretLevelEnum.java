package com.velrotia.app.uikit.bean;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

/**
 * The strength of a typed secret (a certificate password), with the text and the mark shown for
 * it. NONE (nothing typed) shows neither.
 */
public enum CerSecretLevelEnum {
    NONE(0, 0),
    WEAK(R.string.plf_pwd_weak, R.drawable.uikit_secret_level_weak),
    MIDDLE(R.string.uikit_secret_level_middle, R.drawable.uikit_secret_level_middle),
    STRONG(R.string.uikit_secret_level_strong, R.drawable.uikit_secret_level_strong);

    private final int messageResId;

    private final int imgResId;

    CerSecretLevelEnum(int messageResId, int imgResId) {
        this.messageResId = messageResId;
        this.imgResId = imgResId;
    }

    /**
     * The text shown for the level, "" for NONE.
     *
     * @return message
     */
    public String getMessage() {
        return messageResId == 0 ? "" : Kits.getString(messageResId);
    }

    /**
     * The mark shown for the level, 0 (none) for NONE.
     *
     * @return drawable resource id
     */
    public int getImgResId() {
        return imgResId;
    }
}
