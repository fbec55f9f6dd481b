/*
 * Decides whether a TLS peer is valid for the requested host by checking only the subject
 * alternative names of its first certificate. verify rejects non-ASCII hosts and turns
 * SSLException into false, then matchesHost separates IP literals from DNS names. IPs are compared
 * in canonical form against IP entries. DNS names are lowercased when ASCII, given a trailing dot,
 * and compared exactly or through a wildcard that covers one left-most label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tls

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost
import okio.utf8Size

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

/**
 * A [HostnameVerifier] implementation based on certificate subject alternative names,
 * with support for dot-terminated ASCII wildcard rules.
 */
object CertHostnameVerifier : HostnameVerifier {
    /**
     * Each SAN entry is a list of a GeneralName tag and a value; 2 selects dNSName and 7
     * iPAddress.
     */
    fun getAltNames(cert: X509Certificate, type: Int): List<String> {
        return try {
            cert.subjectAlternativeNames?.filter {
                it != null && it.size >= 2 && it[0] == type
            }?.mapNotNull { it[1] as String? } ?: emptyList()
        } catch (_: CertificateParsingException) {
            emptyList()
        }
    }

    fun matchesHost(peerHost: String, cert: X509Certificate): Boolean {
        if (peerHost.canParseAsIpAddress()) {
            // The canonical form lets ::1 and 0:0:0:0:0:0:0:1 compare equal.
            val normalizedIp = peerHost.toCanonicalHost()
            getAltNames(cert, 7).takeIf { it.isNotEmpty() }?.let { altNames ->
                return altNames.any { normalizedIp == it.toCanonicalHost() }
            }
            // An IP host never falls back to DNS entries.
            return false
        }

        val host = peerHost.lowercaseIfAscii()

        return getAltNames(cert, 2).takeIf { it.isNotEmpty() }?.any {
            // An empty name, a leading dot or a trailing double dot on either side rejects only
            // this entry, and the next one is still tried.
            if (host.isNullOrEmpty() || host.startsWith(".") || host.endsWith("..") || it.isNullOrEmpty() || it.startsWith(".") || it.endsWith("..")) {
                return@any false
            }
            // Both sides end in exactly one dot, so host example.com matches entry example.com.
            val cnHost = host.withNormalizedTrailingDot()
            val normalizedAltName = it.withNormalizedTrailingDot().lowercaseIfAscii()
            if (!normalizedAltName.contains("*")) {
                cnHost == normalizedAltName
            } else if (normalizedAltName.isValidWildcard() && cnHost.matchesWildcard(normalizedAltName)) {
                true
            } else {
                false
            }
        } ?: false
    }

    private fun String.lowercaseIfAscii(): String {
        // Length equals the UTF-8 byte count only for all-ASCII text; é is one char but two bytes,
        // so such strings stay unchanged.
        return if (this.length == this.utf8Size().toInt()) {
            this.lowercase(Locale.US)
        } else {
            this
        }
    }

    private fun String.withNormalizedTrailingDot(): String {
        return if (this.endsWith(".")) this else "$this."
    }

    private fun String.isValidWildcard(): Boolean {
        // Accepts *.example.com. but rejects w*.example.com., *.*.com. and a bare *.
        return this.startsWith("*.") && this.indexOf('*', 1) == -1 && this != "*."
    }

    private fun String.matchesWildcard(pattern: String): Boolean {
        // The host must be at least as long as the pattern, which leaves at least one character
        // for the star.
        if (this.length < pattern.length) {
            return false
        }
        val wildcardSuffix = pattern.substring(1) // Remove the *
        if (!this.endsWith(wildcardSuffix)) {
            return false
        }
        // The wildcard may only stand for a single label.
        val suffixStart = this.length - wildcardSuffix.length
        return suffixStart <= 0 || this.lastIndexOf('.', suffixStart - 1) == -1
    }

    override fun verify(host: String, session: SSLSession): Boolean {
        if (host.length != host.utf8Size().toInt()) {
            return false
        }
        return try {
            // Only the leaf certificate is checked; an unverified peer makes peerCertificates
            // throw SSLPeerUnverifiedException, an SSLException caught below.
            matchesHost(host, session.peerCertificates[0] as X509Certificate)
        } catch (_: SSLException) {
            false
        }
    }
}
