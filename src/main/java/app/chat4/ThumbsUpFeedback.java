/*
 * Stateless choice-question state. Any two ThumbsUpFeedback objects compare equal, and hashCode
 * returns one fixed constant so equal objects hash alike.
 */
package app.chat4;

import app.imagine.model.ChoiceQuestionState;

public final class ThumbsUpFeedback extends ChoiceQuestionState {
    /**
     * Shared instance; equals still accepts separately created objects.
     */
    public static final ThumbsUpFeedback instance = new ThumbsUpFeedback();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThumbsUpFeedback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1462272356;
    }

    @Override
    public final String toString() {
        return "ThumbsUpFeedback";
    }
}
