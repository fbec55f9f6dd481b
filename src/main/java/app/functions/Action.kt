package app.functions

/** An action a launcher was asked to start. */
interface Action
