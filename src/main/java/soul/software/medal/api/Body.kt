package soul.software.medal.api

import net.minecraft.class_2561
import soul.software.medal.common.MedalEventType

/**
 * The recorder's answer to an event: the clip's length in seconds and what became of it.
 */
data class Body(val duration: Int, val status: String) {
    companion object {
        /**
         * The arguments fill the medal.chat translation in order: event name, seconds, status.
         */
        fun componentOf(event: MedalEventType, body: Body): class_2561 =
            class_2561.method_43469("medal.chat", event.name, body.duration, body.status)
    }
}
