/*
 * Describes a charging setup as an on/off value plus a list of Plan entries, each holding a start
 * and stop time as strings. Plan converts those strings to ints with
 * getCalculatedStartTime/getCalculatedStopTime and back with formatToStartTime/formatToStopTime.
 * Both directions pick their format from isRepeat, so setRepeat must be called before either is
 * used. Repeating plans store "HH:MM" text, and single plans store a plain number that is divided
 * by 1000 on the way out.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import java.util.List;
import java.util.Locale;

import app.log.AppLogger;

/**
 * 设置充电模式类
 */
public class ChargeMode {
    /**
     * Log tag used when a time string fails to parse.
     */
    private static final String TAG = ChargeMode.class.getSimpleName();

    private int switchOn;

    /**
     * Held by reference, and the setter keeps the caller's list as given.
     */
    private List<Plan> plans;

    public int getSwitchOn() {
        return switchOn;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public void setSwitchOn(int switchOn) {
        this.switchOn = switchOn;
    }

    public void setPlans(List<Plan> plans) {
        this.plans = plans;
    }

    /**
     * 充电计划模式类
     */
    public static class Plan {
        /**
         * 非法时间
         */
        public static final int INVALID_TIME = -1;

        /**
         * 单次充电计划模式
         */
        public static final int PLAN_ONCE = 1;

        /**
         * 重复模式
         */
        public static final int PLAN_REPEAT = 0;

        // 计划是否有效
        private boolean isValid;

        // 充电模式。
        private int chargeMode;

        // 充电模式类型，true：重复充电，false：单次充电。
        private boolean isRepeat;

        // 重复周期。
        private int repeatPeriod;

        // 开始时间。
        private String startTime;

        // 结束时间。
        private String stopTime;

        // 最大充电功率。
        private float maxChargePower;

        /**
         * 返回计算后的开始时间；非法返回 {@link #INVALID_TIME}
         *
         * @return 计算后的时间
         */
        public int getCalculatedStartTime() {
            // Reads the start string in whichever format the current isRepeat value selects.
            return getCalculatedTime(startTime);
        }

        /**
         * 返回计算后的结束时间；非法返回 {@link #INVALID_TIME}
         *
         * @return 计算后的时间
         */
        public int getCalculatedStopTime() {
            return getCalculatedTime(stopTime);
        }

        /**
         * 返回计算后的时间；非法返回 {@link #INVALID_TIME}
         *
         * @param timeStr 时间
         * @return 计算后的时间
         */
        private int getCalculatedTime(String timeStr) {
            try {
                // For repeating plans the colon is removed and the rest is parsed: "08:30" becomes
                // "0830", giving 830. For single plans the value is read as a long and divided by
                // 1000, with the fraction dropped before the int cast: "90500" gives 90.
                return isRepeat() ? Integer.parseInt(timeStr.replace(":", ""))
                        : (int) (Long.parseLong(timeStr) / 1000);
            } catch (NumberFormatException numberFormatException) {
                // Any text that is not numeric after this step, such as "8h30", lands here, and
                // the caller receives INVALID_TIME rather than an exception.
                AppLogger.info(TAG, "Fail to parse time sting " + timeStr + " to number");
                return INVALID_TIME;
            }
        }

        /**
         * 格式化开始时间
         *
         * @param startTime 开始时间
         */
        public void formatToStartTime(int startTime) {
            // Overwrites the stored string, so a later getCalculatedStartTime reads the value
            // written here.
            this.startTime = formatTimeString(startTime);
        }

        /**
         * 格式化结束时间
         *
         * @param stopTime 结束时间
         */
        public void formatToStopTime(int stopTime) {
            this.stopTime = formatTimeString(stopTime);
        }

        private String formatTimeString(int time) {
            // In repeat mode each of the four decimal digits is printed on its own: 830 gives 0,
            // 8, 3, 0, so the result is "08:30". This reverses the repeat parse for values from 0
            // to 9999. In single mode the number is written unchanged, so 90 stays "90" and is not
            // multiplied back by 1000.
            return (isRepeat() ? String.format(Locale.ROOT, "%d%d:%d%d", (time / 1000), (time % 1000 / 100),
                    (time % 100 / 10), (time % 10)) : String.valueOf(time));
        }

        /**
         * 获取充电模式是否有效
         *
         * @return true 有效
         */
        public boolean isValid() {
            return isValid;
        }

        /**
         * 获取充电模式
         *
         * @return 充电模式
         */
        public int getChargeMode() {
            return chargeMode;
        }

        /**
         * 获取充电一次还是重复
         *
         * @return true 重复充电
         */
        public boolean isRepeat() {
            return isRepeat;
        }

        /**
         * 获取重复周期
         *
         * @return 重复周期
         */
        public int getRepeatPeriod() {
            return repeatPeriod;
        }

        /**
         * 开始时间
         *
         * @return 开始时间
         */
        public String getStartTime() {
            return startTime;
        }

        /**
         * 停止时间
         *
         * @return 停止时间
         */
        public String getStopTime() {
            return stopTime;
        }

        /**
         * 最大充电功率
         *
         * @return 最大充电功率
         */
        public float getMaxChargePower() {
            return maxChargePower;
        }

        /**
         * 设置充电计划是否可用
         *
         * @param isValid true 可用
         */
        public void setValid(boolean isValid) {
            this.isValid = isValid;
        }

        /**
         * 设置充电模式
         *
         * @param chargeMode 充电模式
         */
        public void setChargeMode(int chargeMode) {
            this.chargeMode = chargeMode;
        }

        /**
         * 设置是否重复充电
         *
         * @param isRepeat true 重复充电
         */
        public void setRepeat(boolean isRepeat) {
            this.isRepeat = isRepeat;
        }

        /**
         * 设置重复周期
         *
         * @param period 重复周期
         */
        public void setRepeatPeriod(int period) {
            this.repeatPeriod = period;
        }

        /**
         * 设置开始时间
         *
         * @param startTime 开始时间
         */
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * 设置停止时间
         *
         * @param stopTime 停止时间
         */
        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        /**
         * 设置最大充电功率
         *
         * @param power 最大充电功率
         */
        public void setMaxChargePower(float power) {
            this.maxChargePower = power;
        }
    }
}
