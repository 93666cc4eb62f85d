/*
 * Encrypts a UTF-8 string with an RSA public key supplied as Base64-encoded X.509 bytes, using
 * PKCS#1 padding, and returns the ciphertext Base64-encoded.
 */
package app.crypto

import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaEncryptor {

    private val KEY_FACTORY: KeyFactory = KeyFactory.getInstance("RSA")
    private const val TRANSFORMATION = "RSA/None/PKCS1Padding"

    fun encrypt(input: String, publicKeyString: String): String {
        val publicKey: PublicKey = KEY_FACTORY.generatePublic(X509EncodedKeySpec(Base64.decode(publicKeyString, Base64.DEFAULT)))
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // Base64.DEFAULT output wraps long lines and ends with a newline.
        return String(Base64.encode(cipher.doFinal(input.toByteArray(Charset.forName("utf-8"))), Base64.DEFAULT))
    }
}
