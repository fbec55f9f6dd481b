package app.feed

/** An action taken on a media of the imagine feed. */
interface ImagineAction
