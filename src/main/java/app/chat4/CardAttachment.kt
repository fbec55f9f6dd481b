package app.chat4

/**
 * A card that a model response carries, as the chat shows it. id and type come from the card's
 * JSON; the sports cards and the weather card form their own group, [LabeledEntry].
 * (Labeled.java and LabeledEntry.java are the Java copies of these two types.)
 */
sealed interface CardAttachment {
    val id: CardId
    val type: String

    sealed interface LabeledEntry : CardAttachment
}

/** The group of sports and weather cards, under the name its serializer uses. */
typealias SportsCardAttachment = CardAttachment.LabeledEntry
