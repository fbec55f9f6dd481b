/*
 * Interface that exposes a label string; its Companion constant refers to the
 * CardAttachmentSerializer singleton.
 */
package app.chat4;

@Oh.e_2
public interface Labeled {
    CardAttachmentSerializer Companion = CardAttachmentSerializer.INSTANCE;

    String getLabel();
}
