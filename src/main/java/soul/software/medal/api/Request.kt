package soul.software.medal.api

import soul.software.medal.common.MedalEventType

/**
 * A clip request for one event type, with the event's own length in seconds and capture delay in milliseconds.
 */
data class Request(val event: MedalEventType, val seconds: Int, val ms: Int) {
    /**
     * The event to post: the configured length and delay, or the request's own where an entirety configuration is at
     * "Entirety of Event".
     */
    fun eventOf(configuration: Event.Configuration): Event =
        if (configuration is Event.EntiretyConfiguration && configuration.duration == ENTIRETY) Event(event, seconds, ms)
        else Event(event, configuration.duration, configuration.captureDelay)

    companion object {
        // One past the longest fixed clip of 60 seconds. eventOf treats it as the request's own
        // length and delay.
        const val ENTIRETY = 61

        // Events with no length of their own default to 0 seconds and 0 ms.
        fun requestOf(event: MedalEventType, seconds: Int = 0, ms: Int = 0): Request = Request(event, seconds, ms)
    }
}
