/*
 * Stand-in for the propel.core subset this app calls; not the original library.
 */
package propel.core.functional;

/**
 * Holder of the one-argument predicate type.
 */
public final class Predicates {

    private Predicates() {
    }

    /**
     * A test on one value: subclasses give evaluate, and apply runs it.
     */
    public abstract static class Predicate1<T> {

        public abstract boolean evaluate(T element);

        public boolean apply(T element) {
            return evaluate(element);
        }
    }
}
