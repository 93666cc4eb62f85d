package events

import org.greenrobot.eventbus.EventBus

/** The app's event bus: posts events (call events, web and map results) to every registered subscriber. */
object CallEventReporter {

    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    val instance: CallEventReporter
        get() = this

    @JvmName("reporter")
    fun getInstance(): CallEventReporter = this

    fun report(event: Any) = EventBus.getDefault().post(event)

    fun postEvent(event: Any) = EventBus.getDefault().post(event)
}
