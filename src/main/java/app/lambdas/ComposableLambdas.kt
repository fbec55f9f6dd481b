package app.lambdas

/** The same holder as `lambdas.ComposableLambdas`. */
typealias ComposableLambdas = lambdas.ComposableLambdas
