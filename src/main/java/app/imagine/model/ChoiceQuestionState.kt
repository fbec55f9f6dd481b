package app.imagine.model

/**
 * Base of the feedback chips offered on a response (thumbs up and the image/search expectations);
 * the chip menu lists them and hands the picked one back.
 */
abstract class ChoiceQuestionState
