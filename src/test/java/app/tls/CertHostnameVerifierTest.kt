/*
 * Parses one self-signed certificate from PEM text with the standard X.509 CertificateFactory. It
 * then checks CertHostnameVerifier.matchesHost against the certificate's alternative names:
 * wildcard depth, case and a trailing dot for DNS names, and exact matching for IP addresses.
 */
package app.tls

import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CertHostnameVerifierTest {

    // Self-signed; subject alternative names *.example.com, api.test.org and 127.0.0.1.
    private val cert = CertificateFactory.getInstance("X.509").generateCertificate(
        """
        -----BEGIN CERTIFICATE-----
        MIIBZTCCAQygAwIBAgIJAO0Wk2blvCu/MAoGCCqGSM49BAMCMA8xDTALBgNVBAMT
        BHRlc3QwIBcNMjYxMjE1MTEyMTM1WhgPMjEyNjExMjExMTIxMzVaMA8xDTALBgNV
        BAMTBHRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASxppSeIdJW1qjtwAej
        mKxvB3Lmpk6f/MxFRY7xWaBoiP5NNUGdm8xYaozswdRqDSsx9uM9+jmstlFLOiiu
        Gi7Go08wTTAdBgNVHQ4EFgQUPDaz3USTBDoDujKqmrA3doo8zBAwLAYDVR0RBCUw
        I4INKi5leGFtcGxlLmNvbYIMYXBpLnRlc3Qub3JnhwR/AAABMAoGCCqGSM49BAMC
        A0cAMEQCIGFj+BZMvAPcxN60XbV+PDaudJ0p2RBr8HqX845pk/rbAiArD4AuMMD3
        xwaX7UWGfsO5oFdEW5wCdMLWw8DFyNe72A==
        -----END CERTIFICATE-----
        """.trimIndent().byteInputStream(),
    ) as X509Certificate

    @Test
    fun wildcardCoversExactlyOneLabel() {
        assertTrue(CertHostnameVerifier.matchesHost("a.example.com", cert))
        // Upper case and a trailing root dot are still expected to match the lower-case wildcard
        // entry.
        assertTrue(CertHostnameVerifier.matchesHost("A.Example.COM.", cert))
        // Two labels in front of example.com are more than the single label a wildcard covers.
        assertFalse(CertHostnameVerifier.matchesHost("a.b.example.com", cert))
        // The bare parent domain leaves no label for the wildcard to cover.
        assertFalse(CertHostnameVerifier.matchesHost("example.com", cert))
    }

    @Test
    fun ipAddressesAreMatchedOnlyAgainstIpEntries() {
        assertTrue(CertHostnameVerifier.matchesHost("127.0.0.1", cert))
        // Only the exact IP entry may match, so a neighbouring address is rejected.
        assertFalse(CertHostnameVerifier.matchesHost("127.0.0.2", cert))
        assertTrue(CertHostnameVerifier.matchesHost("api.test.org", cert))
        // A leading dot makes the first label empty, so the host must not match api.test.org.
        assertFalse(CertHostnameVerifier.matchesHost(".api.test.org", cert))
    }
}
