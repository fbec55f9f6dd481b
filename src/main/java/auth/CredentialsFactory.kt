package auth

/**
 * The graph's factory of the credential store ([index] 0), kept in the platform account manager
 * of the app's [context] and loaded on the app's [scope]. Its product, the credentials
 * repository, is not in the build yet.
 */
class CredentialsFactory(
    @JvmField val context: gg.a_2,
    @JvmField val scope: gg.a_2,
    @JvmField val index: Int,
) : nf.c_2 {
    override fun get(): Any? =
        throw IllegalStateException("binding $index of CredentialsFactory (the credentials repository) is not in the build yet")
}
