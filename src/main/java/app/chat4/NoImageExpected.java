/*
 * Stateless Expectation singleton with the key "no_image_expected". Any NoImageExpected instance
 * equals any other, and hashCode returns a fixed constant, which keeps hashing consistent with
 * that equality.
 */
package app.chat4;

public final class NoImageExpected extends Expectation {
    public static final NoImageExpected INSTANCE = new NoImageExpected();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoImageExpected);
    }

    @Override // app.chat4.Expectation
    public final String getKey() {
        return "no_image_expected";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 142087247;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NoImageExpected";
    }
}
