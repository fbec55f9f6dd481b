package app.ui.compose2

/** The same holder as `lambdas.ComposableLambdas`. */
typealias ComposableLambdas = lambdas.ComposableLambdas
