package crypto

import android.util.Base64

import app.common.NetworkConfig

/**
 * NO_WRAP gives a single line with no newlines. A malformed key throws out of parsePublicKey.
 */
fun String.encryptToBase64(): String{
    return String(
        Base64.encode(
            RsaUtils.encryptString(this,RsaUtils.parsePublicKey(NetworkConfig.appSecret)),Base64.NO_WRAP
        )
    )
}

/** The function above called with the password as argument. */
object PasswordEncryptor {
    @JvmStatic
    fun encryptToBase64(password: String): String = password.encryptToBase64()
}
