package screens

/** A screen that a stack pushes by its config. */
interface DestinationConfig
