/*
 * Declares an abstract class that has no fields or methods of its own.
 */
package app.compose.wrappers;

public abstract class TypeSwitchMap {
}
