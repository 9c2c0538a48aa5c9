/*
 * Error codes kept as String constants, each value equal to the digits in its own name.
 */
package app.errorcode;

/**
 * The codes are Strings, so compare them with equals rather than as numbers.
 */
public class ErrorCodes {
    public static final String CODE_20003 = "20003";
    public static final String CODE_20004 = "20004";

    public static final String CODE_20005 = "20005";

    public static final String CODE_20006 = "20006";

    public static final String CODE_20011 = "20011";

    public static final String CODE_20012 = "20012";

    public static final String CODE_20013 = "20013";

    public static final String CODE_20014 = "20014";

    public static final String CODE_20015 = "20015";

    public static final String CODE_20016 = "20016";

    public static final String CODE_20017 = "20017";

    /**
     * Eight digits long, unlike the five-digit codes above.
     */
    public static final String CODE_33595393 = "33595393";
}
