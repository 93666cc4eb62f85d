/*
 * Reports a feature gate that is always off: isEnabled returns false.
 */
package app.common

object NoopFeatureGate {
    fun isEnabled(): Boolean = false
}
