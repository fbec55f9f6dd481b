/*
 * Extends Labeled, and its own Companion constant, the SportsCardAttachmentSerializer singleton,
 * hides the one it inherits.
 */
package app.chat4;

@Oh.e_2
public interface LabeledEntry extends Labeled {
    SportsCardAttachmentSerializer Companion = SportsCardAttachmentSerializer.INSTANCE;
}
