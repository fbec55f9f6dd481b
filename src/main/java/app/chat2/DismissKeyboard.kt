package app.chat2

/** The prompt input gives up its focus, closing the keyboard. */
data object DismissKeyboard : ChatEvent
