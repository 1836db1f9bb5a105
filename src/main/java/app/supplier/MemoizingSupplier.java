/*
 * Caches the first result of its delegate and returns it from every later get, using
 * double-checked locking on this object. The volatile initialized flag is written after value, so
 * a thread that sees the flag as true also sees the value. Both fields are transient, so a
 * deserialized copy starts uninitialized and calls the delegate again.
 */
package app.supplier;

import W2.d;

import com.google.android.gms.internal.measurement.m2_2;

import java.io.Serializable;

public final class MemoizingSupplier implements d, Serializable {

    public transient volatile boolean initialized;
    public transient Object value;
    public final m2_2 delegate;

    public MemoizingSupplier(m2_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // The flag, not the value, marks completion, so even a null result is cached.
                    // If the delegate throws, initialized stays false and the next get tries
                    // again.
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            // The extra 25 covers "<supplier that returned " (24 chars) plus ">". Before the first
            // get, the delegate's own text is shown instead of a value.
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        } else {
            obj = this.delegate;
        }
        String valueOf2 = String.valueOf(obj);
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");

        return sb2.toString();
    }
}
