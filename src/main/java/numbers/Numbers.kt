package numbers

/** This number divided by [other] as a fraction, e.g. 1080 by 720 is 1.5. */
fun Int.divide(other: Int): Float = this.toFloat() / other
