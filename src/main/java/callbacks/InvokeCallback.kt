package callbacks

/**
 * A remembered click callback of the chat input's buttons ([kind] 3: cancel, 4: send): calls
 * [callback].
 */
class InvokeCallback(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
