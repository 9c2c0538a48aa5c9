package app.asn1.seq;

import arrays.ArrayUtils;

import asn1.Asn1Element;
import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerOctetString;
import asn1.DerSequence;

/**
 * A two-element sequence: an octet string first, then a key element.
 */
public class BytesAndKey
        extends Asn1Object {
    public final Asn1Element key;
    public final byte[] bytes;

    public BytesAndKey(Asn1Sequence seq) {
        // Any other element count is rejected.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        this.bytes = OctetStrings.getOctets(seq, 0);
        this.key = Asn1Element.getInstance(seq.getObjectAt(1));
    }

    /**
     * Null returns null; any other object must parse as a sequence.
     */
    public static BytesAndKey getInstance(Object obj) {
        if ((obj instanceof BytesAndKey)) {
            return (BytesAndKey) obj;
        } else if (obj != null) {
            return new BytesAndKey(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // Elements are written in the same order the sequence constructor reads them: octets at
        // index 0, key at index 1.
        Asn1EncodableVector v = new Asn1EncodableVector(2);

        v.add(new DerOctetString(this.bytes, 0));
        v.add(this.key);

        return new DerSequence(v);
    }

    public Asn1Element getKey() {
        return this.key;
    }

    public byte[] getBytes() {
        return ArrayUtils.clone(this.bytes);
    }

    public BytesAndKey(byte[] bytes, Asn1Element key) {
        this.bytes = ArrayUtils.clone(bytes);
        this.key = key;
    }
}
