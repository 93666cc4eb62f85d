package monitor

/** Marks a request parameter of the IM calls; nothing reads it at run time. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class Monitored
