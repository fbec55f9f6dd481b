package app.chat4

/** The row with [payload] as its error notice (moved out of the catch-all app.mapping.ActionLambda, case 2). */
fun MessageUpdate.withError(payload: ErrorItem?): MessageUpdate {
                val update = this
                // A null payload is allowed and passed through as the error item.
                val errorItem = payload
                return MessageUpdate.copyWith(update, null, null, errorItem, null, null, 55)
}
