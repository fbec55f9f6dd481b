/*
 * Stateless Expectation singleton with the key "image_expected". Every ImageExpected instance
 * equals every other, and hashCode returns a fixed constant, so equal instances always hash alike.
 */
package app.chat4;

public final class ImageExpected extends Expectation {
    public static final ImageExpected INSTANCE = new ImageExpected();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ImageExpected);
    }

    @Override // app.chat4.Expectation
    public final String getKey() {
        return "image_expected";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1148517424;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ImageExpected";
    }
}
