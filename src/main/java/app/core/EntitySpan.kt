package app.core

/**
 * The audio settings store that a service's component ([GrokComponentFactory]) is built with:
 * one for the process. Nothing in the app reads a setting from it yet.
 */
object EntitySpan
