package app.feed

/** Shows [message] as an error notice over the media screen. */
data class ShowErrorNotice(val message: String) : UiEffect
