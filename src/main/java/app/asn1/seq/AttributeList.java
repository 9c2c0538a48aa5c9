/*
 * Wraps an ordered array of Uint32Value items as an ASN.1 SEQUENCE. Decoding passes a sequence to
 * CommonSettingHelper.fromSequence, and toASN1Primitive writes the same items back as a
 * DERSequence in array order.
 */
package app.asn1.seq;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class AttributeList
        extends ASN1Object {
    public final Uint32Value[] items;

    public AttributeList(Uint32Value item) {
        this.items = new Uint32Value[]{item};
    }

    /**
     * Returns an existing instance unchanged, turns any other non-null object into a sequence
     * through ASN1Sequence.getInstance, and maps null to null.
     */
    public static AttributeList getInstance(Object obj) {
        if (obj instanceof AttributeList) {
            return (AttributeList) obj;
        } else if (obj != null) {
            return new AttributeList(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public static AttributeList getInstance(ASN1TaggedObject tagged, boolean isExplicit) {
        return getInstance(ASN1Sequence.getInstance(tagged, isExplicit));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(this.items);
    }

    /**
     * Returns the result of CommonSettingHelper.copy instead of the field itself.
     */
    public Uint32Value[] getItems() {
        return CommonSettingHelper.copy(this.items);
    }

    public AttributeList(ASN1Sequence seq) {
        this.items = CommonSettingHelper.fromSequence(seq);
    }

    public AttributeList(Uint32Value[] items) {
        this.items = CommonSettingHelper.copy(items);
    }
}
