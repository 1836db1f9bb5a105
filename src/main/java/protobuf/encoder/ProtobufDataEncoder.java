package protobuf.encoder;

import com.google.firebase.encoders.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import util.RecyclerUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes objects in binary Protobuf format.
 */
public final class ProtobufDataEncoder implements ObjectEncoderContext {

    // Shared encoders for the common objects.
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;

    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        // Map entries use the protobuf map layout, with the key under tag 1 and the value under
        // tag 2.
        HashMap keyProperties = RecyclerUtils.hashMapOf(Protobuf.class, new ProtobufConfig(1));
        KEY_FIELD = new FieldDescriptor("key", RecyclerUtils.unmodifiableMap(keyProperties));
        HashMap valueProperties = RecyclerUtils.hashMapOf(Protobuf.class, new ProtobufConfig(2));
        VALUE_FIELD = new FieldDescriptor("value", RecyclerUtils.unmodifiableMap(valueProperties));
        MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
    }

    // The stream to output the encoded bytes to.
    public OutputStream out;

    // Contains the mapping between object class and ObjectEncoders objects that encodes it.
    public final HashMap objectEncoders;

    // Contains the mapping between object class and ValueEncoders objects that encodes it.
    public final HashMap valueEncoders;

    // The ObjectEncoder used to encode objects with no specific object decoder registered.
    public final MapEntryEncoder fallbackEncoder;

    // A single ValueContext instance that encodes and writes value types.
    public final ValueContext context = new ValueContext(this);

    /**
     * out is not final because writeNested swaps it for a counting stream and then restores it.
     */
    public ProtobufDataEncoder(
            ByteArrayOutputStream out,
            HashMap objectEncoders,
            HashMap valueEncoders,
            MapEntryEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    // Returns the Protobuf tag configured on the field.
    public static int getProtobufNumber(FieldDescriptor field) {
        // Every field that is written must carry a ProtobufConfig under Protobuf.class. If it does
        // not, an EncodingException is thrown.
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufConfig) protobuf).tag;
    }

    // Writes a double as field in the Protobuf format.
    public final void writeDouble(FieldDescriptor field, double value, boolean skipDefault)
            throws IOException {
        // -0.0 also compares equal to 0, so it is skipped too. NaN is always written.
        if ((skipDefault && value == 0))
            return; // By convention skip encoding default values to safe bytes.
        int number = getProtobufNumber(field);
        // Wire type 1 (fixed64). For example, field 1 gives the tag byte 0x09, followed by 8
        // little-endian bytes.
        int tag = (number << 3) | 1;
        writeVarint32(tag);
        byte[] byte8 = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array();
        out.write(byte8);
    }

    // Writes an int as a varint field in the Protobuf format.
    public final void writeVarintField(FieldDescriptor field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault) {
            if (value == 0) return; // By convention skip encoding default values to safe bytes.
        }
        int number = getProtobufNumber(field);
        int tag = number << 3; // Combine with WIRETYPE_VARINT (0).
        writeVarint32(tag);
        // A negative value takes five bytes, because writeVarint32 shifts it down unsigned.
        writeVarint32(value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        writeObject(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        writeDouble(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        writeVarintField(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        // A zero long is never written.
        if (value == 0)
            return this; // By convention skip encoding default values to safe bytes.

        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        int number = ((ProtobufConfig) protobuf).tag;
        int tag = (number << 3); // Combine with WIRETYPE_VARINT (0).
        writeVarint32(tag);
        writeVarint64(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        writeVarintField(field, value ? 1 : 0, true);
        return this;
    }

    /**
     * Dispatch order matters. Double and Float must be tested before Number, or longValue would
     * turn them into varints. Registered encoders are checked before the enum branches, so a
     * class-specific encoder overrides number or ordinal encoding.
     */
    public final void writeObject(FieldDescriptor field, Object obj, boolean skipDefault)
            throws IOException {
        if (obj == null) {
            return;
        }

        if (obj instanceof CharSequence) {
            CharSequence s = (CharSequence) obj;
            if (skipDefault) {
                if (s.length() == 0) return; // By convention skip encoding default values to safe bytes.
            }
            int number = getProtobufNumber(field);
            int tag = (number << 3) | 2; // Combine with WIRETYPE_LENGTH_DELIMITED (2).
            writeVarint32(tag);
            byte[] utf8Bytes = s.toString().getBytes(UTF_8);
            writeVarint32(utf8Bytes.length);
            out.write(utf8Bytes);
            return;
        }

        if (obj instanceof Collection) {
            for (Object i : (Collection<Object>) obj) {
                // Each element repeats the same tag as a repeated field. skipDefault is off, so
                // empty elements still take a slot.
                writeObject(field, i, false); // Write collections without skipping empty values.
            }
            return;
        }

        if (obj instanceof Map) {
            for (Map.Entry entry : ((Map<?, ?>) obj).entrySet()) {
                // Each entry becomes its own length-delimited message under the map's tag, and it
                // is written even when empty.
                writeNested(MAP_ENTRY_ENCODER, field, entry, false);
            }
            return;
        }

        if (obj instanceof Double) {
            double d = (Double) obj;
            writeDouble(field, d, skipDefault);
            return;
        }

        if (obj instanceof Float) {
            float f = (Float) obj;
            if (skipDefault) {
                if (f == 0) return; // By convention skip encoding default values to safe bytes.
            }
            int number = getProtobufNumber(field);

            int tag = (number << 3) | 5; // Combine with WIRETYPE_FIXED32 (5).
            writeVarint32(tag);

            byte[] byte4 = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array();
            out.write(byte4);
            return;
        }

        if (obj instanceof Number) {
            Number integer = (Number) obj;
            // Integer, Long, Short and Byte land here. longValue drops any fraction of other
            // Number types, such as BigDecimal.
            long l = integer.longValue();
            if (skipDefault) {
                if (l == 0L) return; // By convention skip encoding default values to safe bytes.
            }

            Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            int number = ((ProtobufConfig) protobuf).tag;
            int tag = (number << 3); // Combine with WIRETYPE_VARINT (0).
            writeVarint32(tag);
            writeVarint64(l);
            return;
        }

        if (obj instanceof Boolean) {
            boolean b = (Boolean) obj;
            writeVarintField(field, b ? 1 : 0, skipDefault);
            return;
        }

        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault) {
                if (bytes.length == 0)
                    return; // By convention skip encoding default values to safe bytes.
            }
            int number = getProtobufNumber(field);
            int tag = (number << 3) | 2; // Combine with WIRETYPE_LENGTH_DELIMITED (2).
            writeVarint32(tag);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        }

        ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writeNested(objectEncoder, field, obj, skipDefault);
            return;
        }

        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // The single ValueContext is reused, so done, field and skipDefault must be set again
            // before each call. It then accepts exactly one value for this field.
            context.done = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(obj, context);
            return;
        }

        if (obj instanceof ProtoEnum) {
            ProtoEnum protoEnum = (ProtoEnum) obj;
            // Enums always skip their default: number 0, or ordinal 0 below, is never written,
            // whatever skipDefault says.
            writeVarintField(field, protoEnum.getNumber(), true);
            return;
        }

        if (obj instanceof Enum) {
            Enum protoEnum = (Enum) obj;
            writeVarintField(field, protoEnum.ordinal(), true);
            return;
        }

        // Anything not handled above goes to fallbackEncoder, which decides whether to encode or
        // reject it.
        writeNested(fallbackEncoder, field, obj, skipDefault);
    }

    // Writes an object to the outputStream as field in the Protobuf format.
    public final void writeNested(
            ObjectEncoder objectEncoder, FieldDescriptor field, Object obj, boolean skipDefault)
            throws IOException {
        // First encode the object in order to calculate the length.
        CountingOutputStream countingStream = new CountingOutputStream(0);
        // Encoding takes two passes. The first pass writes into a counting stream only to learn
        // the byte length, which must come before the body. The second pass writes for real, so
        // the encoder must produce identical output both times.
        countingStream.count = 0L;

        long length;
        try (CountingOutputStream rawOut = countingStream) {
            OutputStream previousOut = this.out;
            this.out = rawOut;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restoring out in finally keeps a failing encoder from leaving the counting
                // stream installed.
                this.out = previousOut;
            }
            length = rawOut.count;
        }

        if (skipDefault) {
            if (length == 0)
                return; // By convention skip encoding default values to safe bytes.
        }

        int number = getProtobufNumber(field);
        int tag = (number << 3) | 2; // Combine with WIRETYPE_LENGTH_DELIMITED (2).
        writeVarint32(tag);
        // The length is written as a varint. For example, a 300-byte body gives 0xAC 0x02.
        writeVarint64(length);
        // Write the object itself to the outputStream.
        objectEncoder.encode(obj, this);
    }

    // Writes a 32-bit unsigned integer in a varint format.
    public final void writeVarint32(int value) throws IOException {
        // Writes 7 bits per byte, lowest group first, setting 0x80 on every byte except the last.
        // For example, 300 becomes 0xAC 0x02, and -1 becomes FF FF FF FF 0F because >>> shifts in
        // zeros.
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value & 0x7F);
    }

    // Writes a 64-bit unsigned integer in a varint format.
    public final void writeVarint64(long value) throws IOException {
        // Uses the same scheme over 64 bits, so any negative long takes ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(((int) value) & 0x7F);
    }
}
