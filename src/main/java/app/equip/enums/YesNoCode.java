package app.equip.enums;

/**
 * Yes/no value identified by a code
 */
public enum YesNoCode {
    /**
     * NO
     */
    NO("NO", "0"),
    /**
     * YES
     */
    YES("YES", "1");

    public final String label;
    public final String code;

    YesNoCode(String value, String setType) {
        label = value;
        code = setType;
    }

    /**
     * allValues
     *
     * @return allValues
     */
    public static YesNoCode[] allValues() {
        // Builds a new array per call, in declaration order.
        return new YesNoCode[] {NO, YES};
    }

    /**
     * labelForCode
     *
     * @param setType code
     * @return String
     */
    public static String labelForCode(String setType) {
        // An unknown or null code gives an empty string, not null, unlike YesNoFlag.findById.
        YesNoCode[] yesNoValues = YesNoCode.values();
        for (YesNoCode item : yesNoValues) {
            if (item.code.equals(setType)) {
                return item.label;
            }
        }
        return "";
    }
}
