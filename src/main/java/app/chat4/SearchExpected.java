/*
 * Stateless Expectation singleton with the key "search_expected". Every SearchExpected instance
 * equals every other, and hashCode returns a fixed constant, so equal instances always hash alike.
 */
package app.chat4;

public final class SearchExpected extends Expectation {
    public static final SearchExpected INSTANCE = new SearchExpected();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SearchExpected);
    }

    @Override // app.chat4.Expectation
    public final String getKey() {
        return "search_expected";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -550305405;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SearchExpected";
    }
}
