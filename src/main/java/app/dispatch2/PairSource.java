/*
 * Contract for objects that expose two values, read separately through getFirst and getSecond.
 */
package app.dispatch2;

public interface PairSource {
    Object getFirst();
    Object getSecond();
}
