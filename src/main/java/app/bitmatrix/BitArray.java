/*
 * A growable sequence of bits packed 32 to an int, with bit i stored in word i/32 at shift i%32.
 * Bits are only ever added at the end. appendBits walks its value from the high bit down and calls
 * appendBit for each bit. appendBit first grows the backing array through ensureCapacity and then
 * sets the bit at index size. get and getSizeInBytes read the data back, while clone, equals and
 * hashCode all work from the bits array together with size.
 */
package app.bitmatrix;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    /**
     * Starts as one word. ensureCapacity replaces the array with a larger copy, so code holding
     * the old array stops seeing new bits after a grow.
     */
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] array = this.bits;
            int i = this.size;
            // Example: size 37 gives word 1, and 37 & 31 gives shift 5. The bit is then ORed into
            // that word.
            int i2 = i / 32;
            array[i2] = (1 << (i & 31)) | array[i2];
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        // Appends the lowest numBits bits of value, most significant first.
        for (; numBits > 0; numBits--) {
            // Example: value 5 (binary 101) with numBits 3 appends true, false, true. With numBits
            // 0 the loop appends nothing.
            boolean bit = true;
            if (((value >> (numBits - 1)) & 1) != 1) {
                bit = false;
            }
            appendBit(bit);
        }
    }

    public final void ensureCapacity(int i) {
        int[] array = this.bits;
        if (i > (array.length << 5)) {
            // Grows to exactly the number of words needed, so i = 33 gives 2 words. The old words
            // are copied over, so bits already set survive.
            int[] newArray = new int[((i + 31) / 32)];
            System.arraycopy(array, 0, newArray, 0, array.length);
            this.bits = newArray;
        }
    }

    @Override
    public final Object clone() {
        int[] copy = (int[]) this.bits.clone();
        int i = this.size;
        // The one-argument constructor sets nothing. The copied words and size are installed here,
        // so the clone never shares storage with this array.
        BitArray bitArray = new BitArray(0);
        bitArray.bits = copy;
        bitArray.size = i;
        return bitArray;
    }

    public final boolean get(int i) {
        // Nothing checks the index against size. An index beyond size but inside the array reads a
        // clear spare bit, and one beyond the array throws ArrayIndexOutOfBoundsException.
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    public final int getSizeInBytes() {
        // Rounds up to whole bytes, so 9 bits need 2 bytes and 0 bits need 0.
        return (this.size + 7) / 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    @Override
    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.size / 8) + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            // A space precedes every group of eight bits, so 10 set bits print as " XXXXXXXX XX".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller fills them in.
    public BitArray(int i) {
    }
}
