/*
 * Output stream that discards bytes and only counts them in count. ProtobufDataEncoder.writeNested
 * uses mode 0 to measure a nested message's encoded length before writing its length prefix.
 */
package protobuf.encoder;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;
    public final int mode;

    public CountingOutputStream(int mode) {
        this.mode = mode;
    }

    @Override
    public final void write(int b) {
        switch (mode) {
            case 0:
                count++;
                break;
            default:
                count++;
                break;
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        switch (mode) {
            case 0:
                count += b.length;
                break;
            default:
                super.write(b);
                break;
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        switch (mode) {
            case 0:
                // Checks bounds as the OutputStream contract requires; the test off + len < 0
                // catches int overflow, for example off 1 with len Integer.MAX_VALUE.
                if (off < 0
                        || off > b.length
                        || len < 0
                        || off + len > b.length
                        || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }
                count += len;
                break;
            default:
                // Other modes count len without checking bounds.
                count += len;
                break;
        }
    }
}
