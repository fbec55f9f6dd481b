package app.permission

/**
 * Turns whether the permission was refused for good into the rationale to show (kind 6, the only
 * kind built): the startup notification rationale for that case.
 */
class RationaleMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        require(kind == 6) { "Unknown kind $kind" }
        return StartupPermissionRationale(p as Boolean)
    }
}
