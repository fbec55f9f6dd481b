/*
 * Stateless Expectation singleton with the key "no_search_expected". Any NoSearchExpected instance
 * equals any other, and hashCode returns a fixed constant, which keeps hashing consistent with
 * that equality.
 */
package app.chat4;

public final class NoSearchExpected extends Expectation {
    public static final NoSearchExpected INSTANCE = new NoSearchExpected();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoSearchExpected);
    }

    @Override // app.chat4.Expectation
    public final String getKey() {
        return "no_search_expected";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 803733732;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NoSearchExpected";
    }
}
