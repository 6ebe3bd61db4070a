package soul.software.medal.api

import me.shedaniel.autoconfig.annotation.ConfigEntry
import soul.software.medal.common.MedalEventType

/**
 * What is posted to the recorder: the event type, the clip's length in seconds and the capture delay in milliseconds.
 */
data class Event(val type: MedalEventType, val duration: Int, val captureDelay: Int) {
    /**
     * One event's settings: whether it is clipped, the clip's length in seconds and the capture delay in milliseconds.
     */
    interface Configuration {
        /**
         * The classes override these with var so the config can write them.
         */
        val enabled: Boolean
        val duration: Int
        val captureDelay: Int
    }

    class SimpleConfiguration : Configuration {
        override var enabled = true

        @ConfigEntry.BoundedDiscrete(min = 1, max = 60)
        override var duration = 15

        /**
         * No min is given, so the bound is the annotation's default, 0.
         */
        @ConfigEntry.BoundedDiscrete(max = 30000)
        override var captureDelay = 0
    }

    /**
     * A duration of 61 stands for the whole event: the request's own length.
     */
    class EntiretyConfiguration : Configuration {
        override var enabled = true

        /**
         * One above SimpleConfiguration's 60. The top step is Request.ENTIRETY.
         */
        @ConfigEntry.BoundedDiscrete(min = 1, max = 61)
        override var duration = Request.ENTIRETY

        @ConfigEntry.BoundedDiscrete(max = 30000)
        override var captureDelay = 0
    }
}
