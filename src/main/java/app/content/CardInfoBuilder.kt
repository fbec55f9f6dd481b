package app.content

/** The value that `ActionLambda2` hands to its action. */
object CardInfoBuilder
