/*
 * Stateless Expectation singleton with the key "something_else". Every SomethingElse instance
 * equals every other, and hashCode returns a fixed constant, so equal instances always hash alike.
 */
package app.chat4;

public final class SomethingElse extends Expectation {
    public static final SomethingElse INSTANCE = new SomethingElse();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SomethingElse);
    }

    @Override // app.chat4.Expectation
    public final String getKey() {
        return "something_else";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -182126736;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SomethingElse";
    }
}
