/*
 * A supplier that returns the instance given at construction on every get. equals and hashCode
 * compare the held object's value.
 */
package app.supplier;

import W2.d;

import java.io.Serializable;
import java.util.Arrays;

public final class SupplierOfInstance implements d, Serializable {

    public final Object instance;

    public SupplierOfInstance(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = obj instanceof SupplierOfInstance;

        if (!z) {
            return false;
        }
        SupplierOfInstance supplierOfInstance = (SupplierOfInstance) obj;
        Object obj2 = this.instance;
        Object obj3 = supplierOfInstance.instance;

        // Two suppliers are equal when both hold null or when their held objects are equal.
        return obj2 == obj3 || (obj2 != null && obj2.equals(obj3));
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the instance's hash, or 31 for null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.instance);
        // Capacity 22 fits "Suppliers.ofInstance(" (21 chars) plus ")".
        StringBuilder sb = new StringBuilder(valueOf.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(valueOf);
        sb.append(")");

        return sb.toString();
    }
}
