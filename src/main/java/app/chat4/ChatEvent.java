/*
 * Declares an empty abstract base type with no members of its own.
 */
package app.chat4;

public abstract class ChatEvent {
}
