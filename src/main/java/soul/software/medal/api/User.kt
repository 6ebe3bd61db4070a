package soul.software.medal.api

import com.google.gson.Gson
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import soul.software.medal.common.Medal

/**
 * The recorder's local API, JSON over HTTP at [address]: the setting medal.api, the recorder's loopback address by
 * default.
 */
class User(private val address: String = System.getProperty("medal.api", "http://127.0.0.1:12665")) {
    /**
     * Connecting gives up after 2 seconds. Each request has its own 5 second limit, set in
     * request.
     */
    private val client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(2)).build()
    private val gson = Gson()

    /**
     * Succeeds when the recorder answers.
     */
    fun heartbeat(): Result<Unit> = runCatching {
        // Only the status code matters, so the body is discarded.
        val response = client.send(request("/api/v1/heartbeat").GET().build(), HttpResponse.BodyHandlers.discarding())
        check(response.statusCode() == 200) { "Heartbeat answered ${response.statusCode()}" }
    }

    /**
     * Posts the event to be clipped; the recorder's answer, or null when there is none.
     */
    fun post(event: Event): Body? = runCatching {
        // The recorder's field names. The delay goes out as captureDelayMs, in milliseconds.
        val json = gson.toJson(
            mapOf(
                "eventId" to event.type.id, "eventName" to event.type.name, "modName" to event.type.modName,
                "duration" to event.duration, "captureDelayMs" to event.captureDelay
            )
        )
        val request = request("/api/v1/event/invoke").header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(json)).build()
        val response = client.send(request, HttpResponse.BodyHandlers.ofString())
        // Any other status fails with the body in the message. runCatching logs it and returns
        // null, as it does for a refused connection.
        check(response.statusCode() == 200) { "Event answered ${response.statusCode()}: ${response.body()}" }
        // Gson fills duration and status by field name.
        gson.fromJson(response.body(), Body::class.java)
    }.onFailure { Medal.logger.warn("Medal did not take the event: {}", it.toString()) }.getOrNull()

    private fun request(path: String) = HttpRequest.newBuilder(URI(address + path)).timeout(Duration.ofSeconds(5))
}
