/*
 * Feedback variant carrying a free-text feedback string.
 */
package app.feed

data class TextFeedback(val feedback: String) : Feedback
