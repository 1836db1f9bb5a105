/*
 * Single-value context through which a ValueEncoder writes one value. Before each encode call,
 * ProtobufDataEncoder sets field and skipDefault and clears done. The first add then writes the
 * value through the parent as that field, and a second add before the next reset throws
 * EncodingException.
 */
package protobuf.encoder;

import com.google.firebase.encoders.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class ValueContext implements ValueEncoderContext {

    public final ProtobufDataEncoder parent;

    /**
     * Set by the first add; it is reset only by the parent before the next value encoder runs.
     */
    public boolean done = false;

    public FieldDescriptor field;
    public boolean skipDefault = false;

    public ValueContext(ProtobufDataEncoder protobufDataEncoder) {
        this.parent = protobufDataEncoder;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        if (done) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        done = true;
        // Strings go through writeObject, so an empty string writes nothing when skipDefault is
        // true.
        parent.writeObject(field, value, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (done) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        done = true;
        // Booleans are written as varint 1 or 0, and false is dropped when skipDefault is true.
        parent.writeVarintField(field, value ? 1 : 0, skipDefault);
        return this;
    }
}
