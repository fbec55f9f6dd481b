package app.cards

import app.chat4.CardId
import app.chat4.ImageCard
import conversation.adapter.ImageCard as ImageCardRaw

/** The image card the chat shows for an image card of the response's JSON. */
fun ImageCardRaw.toImageCard(): ImageCard =
    ImageCard(
        id = CardId(id),
        type = cardType,
        url = null,
        imageUrl = image?.url,
        caption = caption,
        contentDescription = image?.alt,
    )
