package app.feed

/** The system share sheet destination (the wire name's "More"), under the name the serializers use. */
typealias ResultItemState = SystemShare
