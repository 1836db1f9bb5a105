/*
 * Callback interface that receives one object's fields one at a time, each tagged by a
 * FieldDescriptor. Every add overload returns an ObjectEncoderContext so calls can be chained, and
 * any of them may report an I/O failure.
 */
package encoding;

import java.io.IOException;

/**
 * Receives the fields of an object being encoded.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor frcData, boolean value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor frcData, double value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor frcData, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor frcData, long value) throws IOException;

    /**
     * Java picks the overload from the static type, so a boxed Integer or Long reaches this Object
     * form rather than the int or long one.
     */
    ObjectEncoderContext add(FieldDescriptor frcData, Object object) throws IOException;
}
