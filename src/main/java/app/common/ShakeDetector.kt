/*
 * Detects shakes from accelerometer readings and notifies a registered OnShakeListener.
 * Construction registers the sensor at once, so events arrive until unregisterSensor is called.
 * Readings closer together than minIntervalMs are dropped, and the rest yield a speed that is
 * compared with shakeThreshold. A reported shake starts a cooldown and resets the baseline.
 */
package app.common

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(private val context: Context) : SensorEventListener {
    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null
    /**
     * The previous reading and its time start at zero. The first event therefore gets a huge
     * timeDiff and a near-zero speed, and it only sets the baseline.
     */
    private var lastUpdateTime: Long = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private val shakeThreshold = 4000
    private val minIntervalMs = 100

    private var lastShakeTime: Long = 0
    private val cooldownMs = 2000

    private var listener: OnShakeListener? = null

    init {
        registerSensor()
    }
    
    private fun registerSensor() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without an accelerometer this is null, nothing is registered and no shake is ever
        // reported.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        accelerometer?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastUpdateTime
        if (timeDiff < minIntervalMs) {
            return
        }
        
        lastUpdateTime = currentTime
        
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        
        val dx = x - lastX
        val dy = y - lastY
        val dz = z - lastZ
        
        lastX = x
        lastY = y
        lastZ = z
        
        // The size of the change is divided by the elapsed milliseconds and scaled by 10000. A
        // change of 2 over 100 ms gives 2/100*10000 = 200, so reaching 4000 within 100 ms needs a
        // change of about 40.
        val speed = sqrt((dx * dx + dy * dy + dz * dz).toDouble()) / timeDiff * 10000
        
        if (speed >= shakeThreshold) {
            // A shake within 2000 ms of the last reported one is ignored. Zeroing the baseline
            // makes the next event only re-seed it. lastShakeTime is updated even when no listener
            // is set.
            if (lastShakeTime == 0L || System.currentTimeMillis() - lastShakeTime >= cooldownMs) {
                lastX = 0f
                lastY = 0f
                lastZ = 0f
                lastUpdateTime = 0L
                
                listener?.onShake()
                lastShakeTime = System.currentTimeMillis()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // ignore
    }

    interface OnShakeListener {
        /**
         * 当检测到摇晃操作时调用
         */
        fun onShake()
    }

    fun setOnShakeListener(listener: OnShakeListener) {
        this.listener = listener
    }

    fun unregisterSensor() {
        sensorManager.unregisterListener(this)
    }
}
