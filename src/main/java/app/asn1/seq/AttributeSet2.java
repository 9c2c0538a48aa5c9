package app.asn1.seq;

import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1TaggedObject;
import asn1.DerSequence;

/**
 * A sequence of unsigned 32-bit values, with the same shape as AttributeList.
 */
public class AttributeSet2
        extends Asn1Object {
    public final Uint32Value[] items;

    /**
     * Holds exactly one value. A null item is stored as given.
     */
    public AttributeSet2(Uint32Value item) {
        this.items = new Uint32Value[]{item};
    }

    /**
     * Null returns null; any other object must parse as a sequence.
     */
    public static AttributeSet2 getInstance(Object obj) {
        if (obj instanceof AttributeSet2) {
            return (AttributeSet2) obj;
        } else if (obj != null) {
            return new AttributeSet2(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    public static AttributeSet2 getInstance(Asn1TaggedObject tagged, boolean isExplicit) {
        return getInstance(Asn1Sequence.getInstance(tagged, isExplicit));
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // Each item becomes one element of a DER sequence, in array order.
        return new DerSequence(this.items);
    }

    public Uint32Value[] getItems() {
        return CommonSettingHelper.copy(this.items);
    }

    public AttributeSet2(Asn1Sequence seq) {
        this.items = CommonSettingHelper.fromSequence(seq);
    }

    public AttributeSet2(Uint32Value[] items) {
        this.items = CommonSettingHelper.copy(items);
    }
}
