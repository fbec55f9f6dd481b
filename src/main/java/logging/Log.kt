package logging

/** Logs [message] at debug level to the registered sinks (built only when there are any). */
fun log(tag: String?, throwable: Throwable?, attributes: Map<String, Any?>?, message: () -> String) =
    Logger2.log(tag, throwable, attributes, message)
