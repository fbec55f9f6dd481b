package flows

/** Exposes a flow [F] for collectors. */
interface FlowSource<F> {
    val flow: F
}
