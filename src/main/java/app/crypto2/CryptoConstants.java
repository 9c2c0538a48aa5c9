package app.crypto2;

/**
 * Cryptographic constants used for encryption and decryption operations.
 */
public class CryptoConstants {
    /**
     * Default key alias
     */
    public static final String DEFAULT_KEY_ALIAS = "default_alias";

    /**
     * Size of the AES key
     */
    public static final int AES_KEY_SIZE = 128;

    /**
     * aes algorithm and mode related
     */
    public static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";
}
