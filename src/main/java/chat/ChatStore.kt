package chat

import app.json.JsonSettings

/**
 * What the streamed answer being received has gathered so far ([state]: its search results, X
 * posts, steps, cards and memory notes), read back when each chunk is applied to the answer, and
 * the JSON settings its cards are decoded with ([permissions]). A new prompt starts it empty.
 */
class ChatStore(val permissions: JsonSettings) {
    var state: QueryMetaData = QueryMetaData()

    /** [state], under the name the chat controller resets it by. */
    var metadata: QueryMetaData
        get() = state
        set(value) {
            state = value
        }
}
