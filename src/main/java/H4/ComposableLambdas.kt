package H4

/** The same holder as `lambdas.ComposableLambdas`. */
typealias ComposableLambdas = lambdas.ComposableLambdas
