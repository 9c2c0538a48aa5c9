package app.equip.enums;

/**
 * Authorization state
 */
public enum AuthState {
    /**
     * NO
     */
    NO("NO"),
    /**
     * YES
     */
    YES("YES"),
    /**
     * Need Authority
     */
    NEED_AUTHORITY("NEED_AUTHORITY");

    /**
     * Label equals the constant's name, so getLabel() and name() give the same text for every
     * state.
     */
    public final String label;

    AuthState(String value) {
        label = value;
    }

    /**
     * allValues
     *
     * @return allValues
     */
    public static AuthState[] allValues() {
        return new AuthState[] {NO, YES, NEED_AUTHORITY};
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
