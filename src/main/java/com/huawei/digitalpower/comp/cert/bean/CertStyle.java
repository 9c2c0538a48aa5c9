/*
 * Carries the look of the certificate screens as three int values, theme, toolbarColor and
 * buttonBackground, and passes them between components as a Parcelable. theme and toolbarColor
 * start at 0. buttonBackground starts at a drawable resource from the cert module, so a style
 * built with the no-argument constructor already has a button background.
 */
package com.huawei.digitalpower.comp.cert.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrotia.comp.cert.R;

/**
 * 证书风格配置
 */
public class CertStyle implements Parcelable {
    private int theme;
    private int toolbarColor;

    /**
     * 按钮背景drawable资源
     */
    private int buttonBackground = R.drawable.cert_gradient_03b1fe_to_0169c5;

    /**
     * CertStyle
     */
    public CertStyle() {
    }

    /**
     * Reading from the parcel replaces the default buttonBackground with whatever value was
     * written, including 0.
     */
    public CertStyle(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeToParcel
     *
     * @param dest dest
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel reads the three ints in this same order, so changing one side alone swaps
        // the values.
        dest.writeInt(theme);
        dest.writeInt(toolbarColor);
        dest.writeInt(buttonBackground);
    }

    /**
     * readFromParcel
     *
     * @param source source
     */
    public void readFromParcel(Parcel source) {
        theme = source.readInt();
        toolbarColor = source.readInt();
        buttonBackground = source.readInt();
    }

    /**
     * Android needs this field to recreate CertStyle from a parcel, and it goes through the Parcel
     * constructor.
     */
    public final static Creator<CertStyle> CREATOR = new Creator<CertStyle>() {
        @Override
        public CertStyle createFromParcel(Parcel in) {
            return new CertStyle(in);
        }

        @Override
        public CertStyle[] newArray(int size) {
            return new CertStyle[size];
        }
    };

    /**
     * 获取theme
     *
     * @return theme
     */
    public int getTheme() {
        return theme;
    }

    /**
     * 获取toolbarColor
     *
     * @return toolbarColor
     */
    public int getToolbarColor() {
        return toolbarColor;
    }

    /**
     * 设置theme
     *
     * @param theme theme
     */
    public void setTheme(int theme) {
        this.theme = theme;
    }

    /**
     * 设置toolbarColor
     *
     * @param toolbarColor int
     */
    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    /**
     * 获取buttonBackground
     *
     * @return buttonBackground
     */
    public int getButtonBackground() {
        return buttonBackground;
    }

    /**
     * 设置 buttonBackground
     *
     * @param buttonBackground buttonBackground
     */
    public void setButtonBackground(int buttonBackground) {
        // Takes a drawable resource id, and the value is stored as is without checking.
        this.buttonBackground = buttonBackground;
    }
}
