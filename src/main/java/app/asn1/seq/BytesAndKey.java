/*
 * Pairs an octet string with a GeneralizedTime in a two-element SEQUENCE, octets first. The
 * sequence constructor reads element 0 through OctetStrings.getOctets and element 1 as
 * ASN1GeneralizedTime, and toASN1Primitive writes them back in the same order.
 */
package app.asn1.seq;

import org.bouncycastle.util.Arrays;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class BytesAndKey
        extends ASN1Object {
    public final ASN1GeneralizedTime key;
    public final byte[] bytes;

    public BytesAndKey(ASN1Sequence seq) {
        // Any other element count is rejected before either element is read.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        this.bytes = OctetStrings.getOctets(seq, 0);
        this.key = ASN1GeneralizedTime.getInstance(seq.getObjectAt(1));
    }

    public static BytesAndKey getInstance(Object obj) {
        if ((obj instanceof BytesAndKey)) {
            return (BytesAndKey) obj;
        } else if (obj != null) {
            return new BytesAndKey(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        // The octets go first to match the order the sequence constructor reads.
        v.add(new DEROctetString(this.bytes));
        v.add(this.key);

        return new DERSequence(v);
    }

    public ASN1GeneralizedTime getKey() {
        return this.key;
    }

    public byte[] getBytes() {
        // Bouncy Castle's Arrays.clone returns a new array, so callers cannot change the stored
        // bytes.
        return Arrays.clone(this.bytes);
    }

    public BytesAndKey(byte[] bytes, ASN1GeneralizedTime key) {
        // The input is cloned, so later changes to the caller's array do not reach this object.
        this.bytes = Arrays.clone(bytes);
        this.key = key;
    }
}
