package crypto

import java.security.MessageDigest

/**
 * Digest of a text as lower-case hex, by the named algorithm (e.g. "MD5"). The time it is made with
 * is the time the text itself carries, kept here so a digest can be told apart from a later one.
 */
class DigestCipher(val time: Long, private val algorithm: String) {

    fun encrypt(text: String): String? =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
