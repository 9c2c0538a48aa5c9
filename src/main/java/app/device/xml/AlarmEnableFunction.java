/*
 * A single shared Function that maps a YesNoFlag to its label field; a null flag throws
 * NullPointerException.
 */
package app.device.xml;

import app.equip.enums.YesNoFlag;

import java.util.function.Function;

enum AlarmEnableFunction implements Function<YesNoFlag, String> {
    INSTANCE;

    AlarmEnableFunction() {
    }

    @Override
    public String apply(YesNoFlag flag) {
        return flag.label;
    }
}
