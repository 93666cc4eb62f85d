package app.device2

/** Checks what the user types on the password pages. */
object InputValidator {

    private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$")

    @JvmStatic
    fun isValidPhone(phone: CharSequence?): Boolean = PhoneValidator.isValidPhone(phone)

    /** 8 to 20 characters with at least one letter and one digit. */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean = password != null && PASSWORD.matches(password)

    /** first: whether the two entries are accepted; second: the message to show when they are not. */
    @JvmStatic
    fun checkPasswords(password: String?, again: String?): Pair<Boolean, String> = when {
        password.isNullOrEmpty() -> Pair(false, "请输入新密码")
        again.isNullOrEmpty() -> Pair(false, "请再次输入新密码")
        password != again -> Pair(false, "两次输入的密码不一致")
        else -> Pair(true, "")
    }
}
