/*
 * Holds an ordered array of Uint32Value items encoded as an ASN.1 SEQUENCE. Sequences are decoded
 * through CommonSettingHelper.fromSequence, and encoding emits a DERSequence of the items in their
 * stored order.
 */
package app.asn1.seq;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class AttributeSet2
        extends ASN1Object {
    public final Uint32Value[] items;

    public AttributeSet2(Uint32Value item) {
        this.items = new Uint32Value[]{item};
    }

    /**
     * An existing instance passes through unchanged, null yields null, and anything else must be
     * convertible by ASN1Sequence.getInstance.
     */
    public static AttributeSet2 getInstance(Object obj) {
        if (obj instanceof AttributeSet2) {
            return (AttributeSet2) obj;
        } else if (obj != null) {
            return new AttributeSet2(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    /**
     * Unwraps the tagged object as a sequence, explicitly or implicitly as requested, before the
     * normal conversion.
     */
    public static AttributeSet2 getInstance(ASN1TaggedObject tagged, boolean isExplicit) {
        return getInstance(ASN1Sequence.getInstance(tagged, isExplicit));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(this.items);
    }

    public Uint32Value[] getItems() {
        return CommonSettingHelper.copy(this.items);
    }

    public AttributeSet2(ASN1Sequence seq) {
        this.items = CommonSettingHelper.fromSequence(seq);
    }

    public AttributeSet2(Uint32Value[] items) {
        this.items = CommonSettingHelper.copy(items);
    }
}
