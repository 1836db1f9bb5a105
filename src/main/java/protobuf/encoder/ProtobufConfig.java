/*
 * Implements the Protobuf annotation in code, carrying only a field tag; FieldDescriptors hold it
 * as a property, and ProtobufDataEncoder.getProtobufNumber reads the tag from it. The int encoding
 * is always IntEncoding.DEFAULT, so equality and hashing depend only on tag.
 */
package protobuf.encoder;

import java.lang.annotation.Annotation;

public final class ProtobufConfig implements Protobuf {
    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProtobufConfig)) {
            return false;
        }
        ProtobufConfig other = (ProtobufConfig) o;
        // The IntEncoding comparison is always true, so two configs are equal exactly when their
        // tags match.
        return this.tag == other.tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
    }

    @Override
    public final int hashCode() {
        // Equal tags give equal hashes, which keeps hashCode consistent with equals.
        return (0xde0d66 ^ tag)
                + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag="
                + tag
                + "intEncoding="
                + IntEncoding.DEFAULT
                + ")";
    }
}
