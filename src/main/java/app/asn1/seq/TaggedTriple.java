package app.asn1.seq;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1TaggedObject;
import asn1.DerSequence;

/**
 * An ASN.1 sequence of exactly three elements, in the order id, time, extension.
 */
public class TaggedTriple
        extends Asn1Object {
    public final Uint32Value id;
    public final Asn1ObjectIdentifier time;
    public final Asn1Encodable extension;

    public TaggedTriple(Uint32Value id, Asn1ObjectIdentifier time, Asn1Encodable extension) {
        this.id = id;
        this.time = time;
        this.extension = extension;
    }

    /**
     * A null argument returns null. Anything else must parse as a sequence, or the sequence parser
     * or the size check throws.
     */
    public static TaggedTriple getInstance(Object obj) {
        if (obj instanceof TaggedTriple) {
            return (TaggedTriple) obj;
        } else if (obj != null) {
            return new TaggedTriple(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public static TaggedTriple getInstance(Asn1TaggedObject tagged, boolean isExplicit) {
        return getInstance(Asn1Sequence.getInstance(tagged, isExplicit));
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // Elements are written in the same order the sequence constructor reads them, so encoding
        // and parsing round-trip.
        Asn1EncodableVector v = new Asn1EncodableVector(3);

        v.add(this.id);
        v.add(this.time);
        v.add(this.extension);

        return new DerSequence(v);
    }

    public Uint32Value getId() {
        return this.id;
    }

    public Asn1ObjectIdentifier getTime() {
        return this.time;
    }

    public Asn1Encodable getExtension() {
        return this.extension;
    }

    public TaggedTriple(Asn1Sequence seq) {
        // Any other element count is rejected, not padded or truncated.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        this.id = Uint32Value.getInstance(seq.getObjectAt(0));
        this.time = Asn1ObjectIdentifier.getInstance(seq.getObjectAt(1));
        // The third element is kept as it is, without further decoding.
        this.extension = seq.getObjectAt(2);
    }
}
