/*
 * An immutable wrapper around one value that always reports itself as present. Equality and
 * hashing follow the wrapped value.
 */
package app.supplier;

import W2.b_2;

public final class Present extends b_2 {
    public final Object reference;

    public Present(Object obj) {
        this.reference = obj;
    }

    // Returns the wrapped value.
    @Override
    public final Object a() {
        return this.reference;
    }

    // A present value is always there.
    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = obj instanceof Present;

        if (z) {
            Present present = (Present) obj;
            // Compares the wrapped values with equals. A null reference throws here and in
            // hashCode, so the constructor needs a non-null value.
            if (this.reference.equals(present.reference)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.reference.hashCode();
        // Adds a fixed offset to the wrapped value's hash.
        return hashCode + 1502476572;
    }

    @Override
    public final String toString() {
        Object obj = this.reference;
        String valueOf = String.valueOf(obj);
        int length = valueOf.length();
        // Capacity 13 covers the "Optional.of(" prefix (12 chars) plus ")".
        StringBuilder sb = new StringBuilder(length + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");

        return sb.toString();
    }
}
