package app.equip.enums;

/**
 * Yes/no flag identified by a code
 */
public enum YesNoFlag {
    /**
     * NO
     */
    NO("NO", "0"),
    /**
     * YES
     */
    YES("YES", "1");

    public final String label;
    public final String id;

    YesNoFlag(String value, String id) {
        label = value;
        this.id = id;
    }

    /**
     * allValues
     *
     * @return allValues
     */
    public static YesNoFlag[] allValues() {
        // Builds a new array on each call, so callers may change it freely.
        return new YesNoFlag[] {NO, YES};
    }

    /**
     * Lookup by code
     *
     * @param id code
     * @return Lookup by YesNoFlag code
     */
    public static YesNoFlag findById(String id) {
        // Returns null for any code but "0" or "1"; a null id matches nothing and gives null
        // rather than throwing.
        YesNoFlag[] yesNoValues = YesNoFlag.values();
        for (YesNoFlag flag : yesNoValues) {
            if (flag.id.equals(id)) {
                return flag;
            }
        }
        // 找不到则返回null
        return null;
    }

    /**
     * getLabel
     *
     * @return String
     */
    public String getLabel() {
        return label;
    }
}
