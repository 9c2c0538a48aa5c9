package crypto.qtesla;

public class SecurityCategory
{
    public static final int I = 5;
    public static final int III = 6;

    public static int privateKeySize(int securityCategory)
    {
        switch (securityCategory)
        {
        case I:
            return 5224;
        case III:
            return 12392;
        default:
            throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }
    }

    public static int publicKeySize(int securityCategory)
    {
        switch (securityCategory)
        {
        case I:
            return 14880;
        case III:
            return 38432;
        default:
            throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }
    }

    public static int signatureSize(int securityCategory)
    {
        switch (securityCategory)
        {
        case I:
            return 2592;
        case III:
            return 5664;
        default:
            throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }
    }

    public static String algorithmName(int securityCategory)
    {
        switch (securityCategory)
        {
        case I:
            return "qTESLA-p-I";
        case III:
            return "qTESLA-p-III";
        default:
            throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }
    }

    /**
     * Validates without returning a size, for callers such as QteslaSigner.init that need only the
     * check.
     */
    public static void checkSupported(int securityCategory)
    {
        switch (securityCategory)
        {
        case I:
        case III:
            return;
        default:
            throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }
    }
}
