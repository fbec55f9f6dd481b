package app.tls

import java.security.cert.X509Certificate

/** Looks up the trusted issuer certificate of a certificate. */
internal interface IssuerIndex {
    /** The trusted certificate that issued and signed [certificate], or null. */
    fun findIssuer(certificate: X509Certificate): X509Certificate?
}
