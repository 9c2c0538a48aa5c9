package com.velrotia.app.platform.renbedor.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;

import java.util.Objects;

/**
 * 充电卡数据
 */
public class ChargerCardBean implements Cloneable {
    private static final String TAG = ChargerCardBean.class.getSimpleName();
    private int result;

    private int type;

    private String cardNo;
    private String cardName;

    /**
     * A shallow copy is enough because every field is an int or an immutable String.
     */
    @NonNull
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.error(TAG, e.getMessage());
            // The fallback returns an empty card rather than null, so callers never see null here.
            return new ChargerCardBean();
        }
    }

    /**
     * Identity is the card number alone. Name, type and result are ignored, so two cards with the
     * same number are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (obj instanceof ChargerCardBean) {
            ChargerCardBean other = (ChargerCardBean) obj;
            return Objects.equals(this.getCardNo(), other.getCardNo());
        }
        return false;
    }

    /**
     * Gets card name.
     *
     * @return the card name
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * Gets card no.
     *
     * @return the card no
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * Gets result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes only cardNo to stay consistent with equals. Changing cardNo while the card sits
        // in a hash set or map key makes it unfindable.
        return Objects.hash(cardNo);
    }

    /**
     * Sets card name.
     *
     * @param cardName the card name
     */
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Sets card no.
     *
     * @param cardNo the card no
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Sets result.
     *
     * @param result the result
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The clone fallback relies on this constructor to build an empty card.
     */
    public ChargerCardBean() {
    }

    /**
     * 构造方法
     *
     * @param cardNo 字符串 卡号
     * @param cardName 字符串 卡名称
     */
    public ChargerCardBean(String cardNo, String cardName) {
        this.cardNo = cardNo;
        this.cardName = cardName;
    }
}
