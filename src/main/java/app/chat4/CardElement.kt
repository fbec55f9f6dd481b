package app.chat4

import app.feedback.AnalyticsEvent

/**
 * An interactive card of a response: the analytics event its submissions are tracked under
 * ([eventName], none when the card names none) and its elements.
 */
data class InteractiveCard(val eventName: AnalyticsEvent?, val elements: List<CardElement> = emptyList())

/** An element of an [InteractiveCard] that the user submits a value through. */
sealed interface CardElement {
    val id: String
    val type: String
}

/** One option of a [TextInput] or an [ImageState]. */
data class CardOption(val value: String)

/** A text field with suggested options. */
data class TextInput(override val id: String, val options: List<CardOption>, override val type: String = "text_input") : CardElement

/** A choice among images. */
data class ImageState(override val id: String, val options: List<CardOption>, override val type: String = "image_choice") : CardElement

/** A button. */
data class Action(override val id: String, override val type: String = "action") : CardElement

/** The user's feedback on a response. */
sealed interface ResponseFeedback

object PositiveFeedback : ResponseFeedback

/** Negative feedback under [category]; [Other] carries the user's own words. */
sealed class NegativeFeedback(val category: String) : ResponseFeedback {
    class Reason(category: String) : NegativeFeedback(category)

    class Other(val message: String) : NegativeFeedback("other")
}
