/*
 * Mutable box around one object reference, read and written directly.
 */
package app.math;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
