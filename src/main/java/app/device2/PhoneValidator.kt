package app.device2

/** Checks a mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9. */
object PhoneValidator {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    val instance: PhoneValidator
        get() = this

    @JvmStatic
    fun isValidPhone(phone: CharSequence?): Boolean = phone != null && MOBILE.matches(phone)

    @JvmStatic
    fun isPhoneNumber(phone: CharSequence?): Boolean = isValidPhone(phone)
}
