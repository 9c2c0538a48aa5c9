package app.asn1.seq;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Reads octet strings out of sequences.
 */
final class OctetStrings {
    private OctetStrings() {
    }

    /**
     * A copy of the bytes of the octet string at the given index.
     */
    static byte[] getOctets(ASN1Sequence seq, int index) {
        return ASN1OctetString.getInstance(seq.getObjectAt(index)).getOctets().clone();
    }
}
