/*
 * Wraps another provider so that its first result is computed once and then returned to every
 * caller, using double-checked locking on volatile fields. of returns a DoubleCheckProvider
 * unchanged instead of wrapping it again.
 */
package provider;

public final class DoubleCheckProvider implements k5.a_2, R3.a_2 {
    /**
     * A sentinel distinct from any real value, so a null result can still be cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile k5.a_2 delegate;
    public volatile Object value = UNINITIALIZED;

    public DoubleCheckProvider(k5.a_2 provider) {
        this.delegate = provider;
    }

    public static k5.a_2 of(Provider provider) {
        if ((Object) provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider(provider);
    }

    // Double-checked lazy initialization; the delegate is released after the first value is cached.
    @Override
    public final Object get() {
        // The fast path reads the volatile field once, without locking.
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // value is read again because delegate.get may have re-entered this method on
                    // the same thread and stored a value; the identical object is accepted, a
                    // different one throws.
                    Object currentInstance = this.value;
                    if (currentInstance == UNINITIALIZED || currentInstance == result) {
                        this.value = result;
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return result;
    }
}
