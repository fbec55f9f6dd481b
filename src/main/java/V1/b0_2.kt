@file:Suppress("ClassName")

package V1

/** The feature flags of the user's graph that the conversation history screen reads, under their minified name. */
typealias b0_2 = app.flags.FlagEvaluator
