/*
 * A fixed-size grid of bits stored row after row. Each row is padded to whole 32-bit words, so row
 * y begins at word y*rowSize. The checked constructor derives rowSize and allocates zeroed
 * storage. The four-argument constructor adopts the given array as it is, and clone uses that
 * constructor with a copied array.
 */
package app.bitmatrix;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {
    public final int[] bits;
    public final int height;
    public final int rowSize;
    public final int width;

    public BitMatrix(int i, int i2) {
        if (i <= 0 || i2 <= 0) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = i;
        this.height = i2;
        // Rounds the width up to whole words, so width 33 gives rowSize 2 and height 10 then needs
        // 20 ints.
        this.rowSize = (i + 31) / 32;
        this.bits = new int[(this.rowSize * i2)];
    }

    @Override
    public final Object clone() {
        return new BitMatrix(this.width, this.height, this.rowSize, (int[]) this.bits.clone());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitMatrix)) {
            return false;
        }
        BitMatrix bitMatrix = (BitMatrix) obj;
        return this.width == bitMatrix.width && this.height == bitMatrix.height && this.rowSize == bitMatrix.rowSize && Arrays.equals(this.bits, bitMatrix.bits);
    }

    @Override
    public final int hashCode() {
        int i = this.width;
        return (((((((i * 31) + i) * 31) + this.height) * 31) + this.rowSize) * 31) + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.width + 1) * this.height);
        for (int i = 0; i < this.height; i++) {
            for (int i2 = 0; i2 < this.width; i2++) {
                // Bit x of row y sits in word y*rowSize + x/32 at shift x%32. Set bits print as "X
                // " and clear bits as two spaces, with one newline per row.
                sb.append(((this.bits[((this.rowSize * i) + (i2 / 32))] >>> (i2 & 31)) & 1) != 0 ? "X " : "  ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Does no checking of the dimensions or of the array length against rowSize*height.
     */
    public BitMatrix(int i, int i2, int i3, int[] array) {
        this.width = i;
        this.height = i2;
        this.rowSize = i3;
        this.bits = array;
    }
}
