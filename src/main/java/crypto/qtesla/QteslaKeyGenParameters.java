/*
 * Carries the random source and a security category for key generation, rejecting unsupported
 * categories when constructed.
 */
package crypto.qtesla;

import java.security.SecureRandom;

import org.bouncycastle.crypto.KeyGenerationParameters;

public class QteslaKeyGenParameters
    extends KeyGenerationParameters
{
    public final int securityCategory;

    public QteslaKeyGenParameters(int securityCategory, SecureRandom random)
    {
        // Strength -1 goes to the base class; in this package key sizes come from the category
        // instead.
        super(random, -1);

        // throws for an unsupported category
        SecurityCategory.privateKeySize(securityCategory);

        this.securityCategory = securityCategory;
    }

    public int getSecurityCategory()
    {
        return securityCategory;
    }
}
