/*
 * Produces a lowercase hex digest of a salt-prefixed password using the named MessageDigest
 * algorithm over UTF-8 bytes, and matches recomputes that digest and compares strings. Any
 * exception inside hash, such as an unknown algorithm name, yields null, which never equals the
 * stored string, so matches then returns false.
 */
package app.crypto

import java.nio.charset.Charset
import java.security.MessageDigest

class PasswordHasher constructor(private val salt: Any?, private val algorithm: String) {

    fun hash(rawPass: String): String? {
        return try {
            val digest = MessageDigest.getInstance(this.algorithm)
            val saltedPass = this.saltPassword(rawPass)
            toHex(digest.digest(saltedPass.toByteArray(Charset.forName("utf-8"))))
        } catch (e: Exception) {
            null
        }

    }

    fun matches(encPass: String, rawPass: String): Boolean {
        return "" + encPass == this.hash(rawPass)
    }

    private fun saltPassword(password: String?): String {
        // A null or empty-string salt adds nothing; any other object is prefixed through its
        // toString.
        return if (salt != null && "" != salt) {
            this.salt.toString() + (password ?: "")
        } else {
            (password ?: "")
        }
    }

    companion object {
        private val HEX_DIGITS: Array<String> =
            arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f")

        private fun toHex(bytes: ByteArray): String {
            val buffer = StringBuffer()
            for (b in bytes) {
                buffer.append(byteToHex(b))
            }

            return buffer.toString()
        }

        private fun byteToHex(b: Byte): String {
            var tmp = b.toInt()
            // Shifts negative bytes into 0..255, so byte -1 gives 255, d1 15 and d2 15, written as
            // "ff".
            if (tmp < 0) {
                tmp += 256
            }

            val d1 = tmp / 16
            val d2 = tmp % 16
            return HEX_DIGITS[d1] + HEX_DIGITS[d2]
        }
    }
}
