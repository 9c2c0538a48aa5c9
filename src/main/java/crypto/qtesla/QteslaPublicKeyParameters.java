/*
 * Holds public key bytes with their security category; construction fails unless the byte length
 * equals SecurityCategory.publicKeySize for that category, which itself throws for unknown
 * categories.
 */
package crypto.qtesla;

import util.ByteArrays;

public final class QteslaPublicKeyParameters
    extends org.bouncycastle.crypto.params.AsymmetricKeyParameter
{
    public int securityCategory;
    public byte[] keyBytes;

    public QteslaPublicKeyParameters(int securityCategory, byte[] keyBytes)
    {
        // false marks these parameters as public in the base class.
        super(false);

        if (keyBytes.length != SecurityCategory.publicKeySize(securityCategory))
        {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.securityCategory = securityCategory;
        this.keyBytes = ByteArrays.copy(keyBytes);
    }
    /**
     * 返回公钥的副本
     * @return 公钥副本
     */
    public byte[] getKeyCopy()
    {
        return ByteArrays.copy(this.keyBytes);
    }

    public int getSecurityCategory()
    {
        return securityCategory;
    }
}
