// Stands in for compose-richtext's MarkdownAnimationState (the fade-in of streamed text; here text is drawn at once).
package styledtext

class MarkdownAnimationState
