/*
 * Holds private key bytes with their security category; construction fails unless the byte length
 * equals SecurityCategory.privateKeySize for that category, which itself throws for unknown
 * categories.
 */
package crypto.qtesla;

import util.ByteArrays;

public final class QteslaPrivateKeyParameters
    extends org.bouncycastle.crypto.params.AsymmetricKeyParameter
{
    public int securityCategory;
    public byte[] keyBytes;

    public QteslaPrivateKeyParameters(int securityCategory, byte[] keyBytes)
    {
        // true marks these parameters as private in the base class.
        super(true);
        if (keyBytes.length != SecurityCategory.privateKeySize(securityCategory))
        {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.securityCategory = securityCategory;

        this.keyBytes = ByteArrays.copy(keyBytes);
    }
    
    /**
     * 返回私钥的副本
     * @return 私钥副本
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
