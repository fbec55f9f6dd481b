package app.compose.lambda

/** The same holder as `lambdas.ComposableLambdas`. */
typealias ComposableLambdas = lambdas.ComposableLambdas
