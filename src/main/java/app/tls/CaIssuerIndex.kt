package app.tls

import java.security.cert.X509Certificate

import javax.security.auth.x500.X500Principal

/**
 * An index for looking up the issuer of a given certificate from a trusted set of CA certificates.
 */
internal class CaIssuerIndex(vararg caCerts: X509Certificate) : IssuerIndex {
    /**
     * Several CA certificates may share one subject name, so each subject maps to a set of
     * candidates rather than a single certificate.
     */
    private val issuersBySubject = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (caCert in caCerts) {
            issuersBySubject.getOrPut(caCert.subjectX500Principal) { mutableSetOf() }.add(caCert)
        }
    }

    /**
     * Finds the issuer of a given certificate from the index of trusted CA certificates.
     *
     * @param certificate The certificate for which to find the issuer.
     * @return The issuer certificate if found and verified, `null` otherwise.
     */
    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        val issuerPrincipal = certificate.issuerX500Principal
        val potentialIssuers = issuersBySubject[issuerPrincipal] ?: return null
        // Returns the first candidate whose public key verifies the signature, in insertion order.
        // Any exception from verify counts as no match.
        return potentialIssuers.firstOrNull { issuer ->
            try {
                certificate.verify(issuer.publicKey)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    /**
     * Two indexes are equal when their subject-to-certificate maps hold the same entries, whatever
     * order the certificates were passed in.
     */
    override fun equals(other: Any?) =
        other === this || other is CaIssuerIndex && other.issuersBySubject == issuersBySubject

    override fun hashCode() = issuersBySubject.hashCode()
}
