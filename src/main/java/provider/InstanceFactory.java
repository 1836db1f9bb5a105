/*
 * Provider that returns the one instance it was given on every call; of rejects null with a
 * NullPointerException, while the constructor accepts any value.
 */
package provider;

public final class InstanceFactory implements Provider, R3.a_2 {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        if (instance != null) {
            return new InstanceFactory(instance);
        }
        throw new NullPointerException("instance cannot be null");
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
