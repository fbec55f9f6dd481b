// Stand-in for secp256k1-kmp's Secp256k1 (ACINQ): public keys and compact ECDSA signatures on the secp256k1 curve, in plain BigInteger arithmetic.
package fr.acinq.secp256k1

import java.math.BigInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Secp256k1 {
    private val P = BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F", 16)
    private val N = BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141", 16)
    private val G = Point(
        BigInteger("79BE667EF9DCBBAC55A06295CE870B07029BFCDB2DCE28D959F2815B16F81798", 16),
        BigInteger("483ADA7726A3C4655DA4FBFC0E1108A8FD17B448A68554199C47D08FFB10D4B8", 16),
    )

    private class Point(val x: BigInteger, val y: BigInteger)

    private fun add(a: Point?, b: Point?): Point? {
        if (a == null) return b
        if (b == null) return a
        val lambda = if (a.x == b.x) {
            if ((a.y + b.y).mod(P) == BigInteger.ZERO) return null
            BigInteger.valueOf(3) * a.x * a.x * (BigInteger.TWO * a.y).modInverse(P)
        } else {
            (b.y - a.y) * (b.x - a.x).modInverse(P)
        }.mod(P)
        val x = (lambda * lambda - a.x - b.x).mod(P)
        return Point(x, (lambda * (a.x - x) - a.y).mod(P))
    }

    private fun multiply(k: BigInteger, point: Point): Point? {
        var result: Point? = null
        var addend: Point? = point
        for (i in 0 until k.bitLength()) {
            if (k.testBit(i)) result = add(result, addend)
            addend = add(addend, addend)
        }
        return result
    }

    private fun bytes32(value: BigInteger): ByteArray {
        val raw = value.toByteArray()
        val out = ByteArray(32)
        val n = minOf(raw.size, 32)
        System.arraycopy(raw, raw.size - n, out, 32 - n, n)
        return out
    }

    private fun privateKey(privkey: ByteArray): BigInteger {
        require(privkey.size == 32) { "private key must be 32 bytes" }
        val d = BigInteger(1, privkey)
        require(d.signum() > 0 && d < N) { "invalid private key" }
        return d
    }

    /** The 65-byte uncompressed public key (0x04, x, y) of a 32-byte private key. */
    fun pubkeyCreate(privkey: ByteArray): ByteArray {
        val q = multiply(privateKey(privkey), G)!!
        return byteArrayOf(4) + bytes32(q.x) + bytes32(q.y)
    }

    /**
     * The 64-byte compact signature (r, s) of a 32-byte message, with the nonce derived as RFC 6979
     * says (HMAC-SHA256) and s in its lower half.
     */
    fun sign(data: ByteArray, privkey: ByteArray): ByteArray {
        require(data.size == 32) { "message must be 32 bytes" }
        val d = privateKey(privkey)
        val z = BigInteger(1, data)
        val x = bytes32(d)
        val h = bytes32(z.mod(N))
        var v = ByteArray(32) { 1 }
        var k = ByteArray(32)
        fun hmac(key: ByteArray, vararg parts: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA256").run {
                init(SecretKeySpec(key, "HmacSHA256"))
                parts.forEach { update(it) }
                doFinal()
            }
        k = hmac(k, v, byteArrayOf(0), x, h); v = hmac(k, v)
        k = hmac(k, v, byteArrayOf(1), x, h); v = hmac(k, v)
        while (true) {
            v = hmac(k, v)
            val nonce = BigInteger(1, v)
            if (nonce.signum() > 0 && nonce < N) {
                val r = multiply(nonce, G)!!.x.mod(N)
                var s = (nonce.modInverse(N) * (z + r * d)).mod(N)
                if (r.signum() != 0 && s.signum() != 0) {
                    if (s > N.shiftRight(1)) s = N - s
                    return bytes32(r) + bytes32(s)
                }
            }
            k = hmac(k, v, byteArrayOf(0)); v = hmac(k, v)
        }
    }
}
