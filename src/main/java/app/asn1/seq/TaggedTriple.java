/*
 * Holds a three-element SEQUENCE of a Uint32Value, an OBJECT IDENTIFIER and an arbitrary
 * encodable. The sequence constructor requires exactly three elements and converts the first two.
 * toASN1Primitive writes the fields back in that order.
 */
package app.asn1.seq;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class TaggedTriple
        extends ASN1Object {
    public final Uint32Value id;
    public final ASN1ObjectIdentifier time;
    public final ASN1Encodable extension;

    /**
     * No checks are made here, so null arguments are stored as given.
     */
    public TaggedTriple(Uint32Value id, ASN1ObjectIdentifier time, ASN1Encodable extension) {
        this.id = id;
        this.time = time;
        this.extension = extension;
    }

    public static TaggedTriple getInstance(Object obj) {
        if (obj instanceof TaggedTriple) {
            return (TaggedTriple) obj;
        } else if (obj != null) {
            return new TaggedTriple(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Unwraps a tagged object as a sequence before the usual conversion.
     */
    public static TaggedTriple getInstance(ASN1TaggedObject tagged, boolean isExplicit) {
        return getInstance(ASN1Sequence.getInstance(tagged, isExplicit));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(3);

        v.add(this.id);
        v.add(this.time);
        v.add(this.extension);

        return new DERSequence(v);
    }

    public Uint32Value getId() {
        return this.id;
    }

    public ASN1ObjectIdentifier getTime() {
        return this.time;
    }

    public ASN1Encodable getExtension() {
        return this.extension;
    }

    public TaggedTriple(ASN1Sequence seq) {
        // The size is checked before any element is read. For example, a two-element sequence is
        // rejected at this point.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("incorrect sequence size");
        }

        // The first element must be an INTEGER from 0 to 4294967295, which Uint32Value enforces.
        this.id = Uint32Value.getInstance(seq.getObjectAt(0));
        this.time = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(1));
        // The third element is stored as it arrives, with no type conversion.
        this.extension = seq.getObjectAt(2);
    }
}
