package validator

/** Checks a mainland resident ID number: 18 characters whose last one is the check code of the first 17. */
object IdCardValidator {

    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    @JvmStatic
    fun isValid(id: String?): Boolean {
        if (id == null || !Regex("^\\d{17}[\\dXx]$").matches(id)) return false
        val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
        return CHECK_CODES[sum % 11] == id[17].uppercaseChar()
    }
}
