/*
 * Turns a Base64 X.509 public key into a PublicKey and encrypts UTF-8 strings or raw bytes with
 * RSA under PKCS#1 padding. The input is cut into chunks and the encrypted blocks are joined in
 * order. parsePublicKey supplies the key, and encryptString converts text and hands off to
 * encryptBytes. Failures while encrypting are printed and come back as null, while key parsing can
 * throw.
 */
package crypto

import android.util.Base64

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

object RsaUtils {

    const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    const val ALGORITHM = "RSA"

    @Throws(Exception::class)
    fun parsePublicKey(publicKey: String?): PublicKey? {
        // A null or empty key gives null, which encryptBytes later turns into a null result.
        return if (publicKey.isNullOrEmpty()) {
            null
        } else {
            val keySpec = X509EncodedKeySpec(decodeBase64(publicKey))
            val keyFactory = KeyFactory.getInstance(ALGORITHM)
            keyFactory.generatePublic(keySpec)
        }
    }

    fun encryptString(data: String, publicKey: PublicKey?): ByteArray? {
        return try {
            val bytes = data.toByteArray(Charset.forName("UTF-8"))
            encryptBytes(bytes, publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decodeBase64(target: String): ByteArray {
        return Base64.decode(target, Base64.DEFAULT)
    }

    fun encryptBytes(rawData: ByteArray?, publicKey: PublicKey?): ByteArray? {
        if (rawData == null || publicKey == null) {
            return null
        }
        val encryptedData = ByteArrayOutputStream()
        try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The cipher is set up once, and each doFinal below resets it, so the same instance
            // can encrypt every chunk.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val inputLen = rawData.size
            var offset = 0
            var i = 0
            var block: ByteArray?
            // Encrypt in chunks no larger than the RSA block limit
            while (inputLen - offset > 0) {
                // Example: a 300-byte input gives chunks of 117, 117 and 66 bytes, and each is
                // encrypted by its own doFinal call.
                block = if (inputLen - offset > MAX_ENCRYPT_BLOCK) {
                    cipher.doFinal(rawData, offset, MAX_ENCRYPT_BLOCK)
                } else {
                    cipher.doFinal(rawData, offset, inputLen - offset)
                }
                if (block != null && block.isNotEmpty()) {
                    encryptedData.write(block)
                }
                i++
                offset = i * MAX_ENCRYPT_BLOCK
            }
            return encryptedData.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                encryptedData.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    const val MAX_ENCRYPT_BLOCK = 117
}
