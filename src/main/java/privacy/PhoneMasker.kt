package privacy

object PhoneMasker {

    /** An 11-digit mobile number with its middle four digits hidden, e.g. 138****5678; other text is returned as is. */
    @JvmStatic
    fun mask(phone: String): String =
        if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone
}
