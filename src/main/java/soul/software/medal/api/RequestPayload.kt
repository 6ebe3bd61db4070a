/*
 * Wraps a Request as a network payload whose type is registered under the request location; the
 * codec writes the event id, then seconds and ms, and reads them back in that order, resolving the
 * id through MedalEvents.fromId.
 */
package soul.software.medal.api

import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139
import soul.software.medal.common.Medal
import soul.software.medal.common.MedalEvents

/**
 * A clip request pushed by the server: the event id, then its seconds and milliseconds.
 */
class RequestPayload(val request: Request) : class_8710 {
    override fun method_56479(): class_8710.class_9154<RequestPayload> = type

    companion object {
        val type = class_8710.class_9154<RequestPayload>(Medal.getResourceLocation("request"))

        val codec: class_9139<class_9129, RequestPayload> = class_9139.method_56438(
            { payload, buf ->
                buf.method_10814(payload.request.event.id)
                // The decoder passes buf.readInt() twice as arguments, which Kotlin evaluates left
                // to right, so this order must stay seconds then ms.
                buf.writeInt(payload.request.seconds)
                buf.writeInt(payload.request.ms)
            },
            { buf -> RequestPayload(Request.requestOf(MedalEvents.fromId(buf.method_19772()), buf.readInt(), buf.readInt())) }
        )
    }
}
