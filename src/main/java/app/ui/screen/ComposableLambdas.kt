package app.ui.screen

/** The same holder as `lambdas.ComposableLambdas`. */
typealias ComposableLambdas = lambdas.ComposableLambdas
