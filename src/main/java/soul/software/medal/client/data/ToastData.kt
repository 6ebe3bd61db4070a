/*
 * Records which toast ids were shown, as newline-separated text in data/medal_toasts.dat under the
 * game directory; load appends the file's lines and save overwrites the file.
 */
package soul.software.medal.client.data

import net.fabricmc.loader.api.FabricLoader

object ToastData {
    var showedToasts = mutableListOf<String>()

    fun load() {
        FabricLoader.getInstance().gameDir.resolve("data/medal_toasts.dat").apply {
            toFile().apply {
                if (exists()) {
                    val data = readText()
                    showedToasts.addAll(data.split("\n"))
                }
            }
        }
    }

    fun save() {
        FabricLoader.getInstance().gameDir.resolve("data/medal_toasts.dat").apply {
           toFile().apply {
               // Creates the data folder first so the write works on a new game directory.
               parentFile.mkdirs()
               writeText(showedToasts.joinToString("\n"))
           }
        }
    }
}
