/*
 * Encodes map entries for the Protobuf encoder. Mode 0 writes the key as field 1 and the value as
 * field 2 through the context, as ProtobufDataEncoder does for each Map entry. Any other mode
 * throws EncodingException naming the object's class, so such an instance rejects whatever it is
 * given.
 */
package protobuf.encoder;

import com.google.firebase.encoders.EncodingException;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder<Object> {
    public final int mode;

    public MapEntryEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(Object o, ObjectEncoderContext ctx) throws IOException {
        switch (mode) {
            case 0:
                Map.Entry entry = (Map.Entry) o;
                ctx.add(ProtobufDataEncoder.KEY_FIELD, entry.getKey());
                ctx.add(ProtobufDataEncoder.VALUE_FIELD, entry.getValue());
                break;
            default:
                throw new EncodingException(
                        "Couldn't find encoder for type " + o.getClass().getCanonicalName());
        }
    }
}
