package modes

/** The model mode enum of models.proto, by the package name some callers use. */
typealias ModelMode = ei.ModelMode
