package app.feed

/** An action held back until the permissions it needs are granted. */
interface ResultHolder
