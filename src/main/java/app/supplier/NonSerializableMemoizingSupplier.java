/*
 * Uses the same double-checked caching as MemoizingSupplier but without serialization. The
 * volatile delegate field is set to null once the value is stored, so toString can use it to tell
 * whether the value has been cached.
 */
package app.supplier;

import W2.d;

import com.google.android.gms.internal.measurement.m2_2;

import j$.util.Objects;

public final class NonSerializableMemoizingSupplier implements d {
    public volatile m2_2 delegate;
    public volatile boolean initialized;
    /**
     * Not volatile. It is published by the volatile write to initialized that follows it.
     */
    public Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    d supplier = this.delegate;
                    // There is no explicit constructor, so delegate must be set before the first
                    // get. A null delegate throws NullPointerException here.
                    Objects.requireNonNull(supplier);
                    Object obj = supplier.get();
                    this.value = obj;
                    this.initialized = true;
                    // The delegate is released once its value has been cached.
                    this.delegate = null;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        // A null delegate means the value is cached, so the value is printed. Before that, the
        // delegate itself is printed.
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        }
        String valueOf2 = String.valueOf(obj);
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");
        return sb2.toString();
    }
}
