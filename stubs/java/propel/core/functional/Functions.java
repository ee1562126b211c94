/*
 * Stand-in for the propel.core subset this app calls; not the original library.
 */
package propel.core.functional;

/**
 * Holder of the one-argument function type.
 */
public final class Functions {

    private Functions() {
    }

    /**
     * Maps one value of type T to a result of type R.
     */
    public abstract static class Function1<T, R> {

        public abstract R apply(T element);
    }
}
