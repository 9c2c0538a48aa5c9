/*
 * Models a CHOICE between a single Uint32Value id and an AttributeList. Each one-argument
 * constructor sets one branch and leaves the other null. getInstance3 chooses the branch by the
 * primitive type: an INTEGER becomes an id and a SEQUENCE becomes a list. Because toASN1Primitive
 * emits the chosen branch without any tag, decoding can tell the branches apart only by that type.
 */
package app.asn1.seq;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import java.io.IOException;

public class IdOrList
        extends ASN1Object
        implements ASN1Choice {
    public final Uint32Value id;
    public final AttributeList list;

    public IdOrList(Uint32Value id) {
        this.id = id;
        this.list = null;
    }

    public IdOrList(AttributeList list) {
        this.id = null;
        this.list = list;
    }

    public static IdOrList getInstance3(Object obj) {
        if (obj instanceof IdOrList) {
            return (IdOrList) obj;
        } else if (obj != null) {
            // An encodable whose primitive is neither an INTEGER nor a SEQUENCE matches no branch
            // and reaches the exception below.
            if ((obj instanceof ASN1Encodable)) {
                ASN1Primitive n = ((ASN1Encodable) obj).toASN1Primitive();
                if ((n instanceof ASN1Integer)) {
                    return new IdOrList(
                            Uint32Value.getInstance(n));
                }
                if ((n instanceof ASN1Sequence)) {
                    return new IdOrList(
                            AttributeList.getInstance(n));
                }
            } else if ((obj instanceof byte[])) {
                try {
                    // Raw bytes are parsed into a primitive and passed back through the same
                    // dispatch.
                    return getInstance3(ASN1Primitive
                            .fromByteArray((byte[]) obj));
                } catch (IOException ex) {
                    throw new IllegalArgumentException("unknown encoding in getInstance()");
                }
            }
            throw new IllegalArgumentException(
                    "unknown object in getInstance(): " + obj.getClass().getName());
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The id is checked first, so the list is encoded only when no id is set.
        return this.id != null ? this.id.toASN1Primitive() : this.list.toASN1Primitive();
    }

    public Uint32Value getId() {
        return this.id;
    }

    public AttributeList getList() {
        return this.list;
    }

    /**
     * False means the instance was built with a list.
     */
    public boolean hasId() {
        return this.id != null;
    }
}
