package app.feed

/** The copy-link share destination, under the name the serializers use. */
typealias CopyLinkDestination = CopyLink
