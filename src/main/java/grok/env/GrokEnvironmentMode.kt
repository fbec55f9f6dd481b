package grok.env

/** The environment mode held by [GrokEnvironmentState]; callers also name it GrokEnvironment. */
typealias GrokEnvironmentMode = app.grok.environment.GrokEnvironmentMode
typealias GrokEnvironment = app.grok.environment.GrokEnvironmentMode
