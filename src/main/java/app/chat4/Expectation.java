/*
 * Abstract ChoiceQuestionState subtype whose subclasses each report a fixed string key.
 */
package app.chat4;

import app.imagine.model.ChoiceQuestionState;

public abstract class Expectation extends ChoiceQuestionState {
    public abstract String getKey();
}
