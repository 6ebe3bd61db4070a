/*
 * `Lazy` is a property delegate backed by an `AtomicReference`, so a value written on a worker
 * thread is visible to the render thread. `nil` runs a block only when its receiver is null. On
 * construction, `LaterVideo` ensures the target directory exists and then chains three stages on
 * the given executor. The first checks an existing file against a remote `.sha256` and deletes it
 * on mismatch. The second downloads the file if needed, and the third reads a `Format` from it and
 * publishes it. An exception in any stage skips the rest and ends in `exceptionally`, which logs
 * it and leaves `format` null.
 */
package soul.software.medal.client

import com.google.common.hash.Hashing
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty
import soul.software.frames.Format
import soul.software.medal.common.Medal

class Lazy<out T> {
    private val atomic = AtomicReference<@UnsafeVariance T?>()

    /**
     * Ignores the owner and property, so each delegated property needs its own instance.
     */
    operator fun getValue(any: Any, property: KProperty<*>): T? = atomic.get()
    operator fun setValue(any: Any, property: KProperty<*>, t: @UnsafeVariance T?) {
        atomic.set(t)
    }

    companion object {
        /**
         * Inline, so `unit` may return from the caller. It never runs for a non-null receiver.
         */
        inline fun <T> T?.nil(unit: () -> Unit) {
            if (this == null) {
                unit()
            }
        }
    }

    class LaterVideo(uri: String, service: ExecutorService, path: Path) {
        var format: Format? by Lazy<Format>()
            private set

        init {
            val directory: Path? = path.parent
            // Directories are created only when the parent is not a regular file. An existing
            // directory passes through without error.
            if (directory != null && !Files.isRegularFile(directory)) {
                Files.createDirectories(directory)
            }
            val client = HttpClient.newHttpClient()

            CompletableFuture.supplyAsync({
                // A missing file is downloaded directly. An existing file must first pass the hash
                // check.
                val shouldDownload = !Files.exists(path)
                if (!shouldDownload) {
                    val hashCodeRequest = HttpRequest.newBuilder().uri(URI(uri + ".sha256")).GET().build()

                    val hashCodeResponse = client.send(hashCodeRequest, HttpResponse.BodyHandlers.ofString())
                    // A non-200 status or a null body throws here. That skips the download and
                    // load stages, so `format` stays null even though a local file exists.
                    val remoteHashCode = hashCodeResponse.statusCode()
                        .let { status -> if (status == 200) hashCodeResponse else null }
                        ?.body()?.trim('\n') ?: throw RuntimeException("Unable to get remote video hashcode")

                    val localHashCode = com.google.common.io.Files.asByteSource(path.toFile()).hash(Hashing.sha256()).toString()
                    if (localHashCode != remoteHashCode) {
                        Medal.logger.info(
                            "Video hashcode mismatch, downloading, local hashcode: $localHashCode, remote hashcode: $remoteHashCode"
                        )
                        return@supplyAsync true.also {
                            // The file is deleted because the later `Files.copy` has no replace
                            // option and would fail on an existing target.
                            path.toFile().delete()
                        }
                    }
                }
                shouldDownload
            }, service).thenApplyAsync({ shouldDownload: Boolean ->
                if (shouldDownload) {
                    Medal.logger.info("Downloading video from <$uri> to <$path>")
                    val time = System.currentTimeMillis()
                    val request = HttpRequest.newBuilder().uri(URI(uri)).GET().build()
                    client.send(request, HttpResponse.BodyHandlers.ofInputStream())
                        ?.let { response -> if (response.statusCode() == 200) response else null.also { response.body().close() } }
                        ?.body()?.use { bytes ->
                            Files.copy(bytes, path)
                            Medal.logger.info("Video downloaded in ${System.currentTimeMillis() - time}ms")
                        }
                }
                path
            }, service).thenRunAsync({
                // The private setter stores the value through the atomic delegate, publishing it
                // to `Ad.init` on the render thread.
                format = Format.read(path = path)
            }, service).exceptionally { e ->
                Medal.logger.error("Failed to load the video", e)
                // The returned null fills the `Void` result, so the future completes normally
                // after logging.
                null
            }
        }
    }
}
