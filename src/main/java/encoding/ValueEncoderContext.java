package encoding;

import java.io.IOException;

/**
 * Receives a single encoded value.
 */
public interface ValueEncoderContext {
    /**
     * Returns a context for chaining; writing may throw IOException.
     */
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
