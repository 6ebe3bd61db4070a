/*
 * Changes the label text of integer slider entries on the config screen so each value shows its
 * unit, and returns the same list with other entries untouched.
 */
package soul.software.medal.client.config

import java.lang.reflect.Field

import me.shedaniel.autoconfig.gui.registry.api.GuiRegistryAccess
import me.shedaniel.autoconfig.gui.registry.api.GuiTransformer
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry

import net.minecraft.class_2561

class MedalGuiTransformer : GuiTransformer {
    override fun transform(
        entries: List<AbstractConfigListEntry<Any>>,
        i18nKey: String,
        field: Field,
        config: Any,
        defaults: Any,
        registry: GuiRegistryAccess
    ): List<AbstractConfigListEntry<Any>> {
        for (entry in entries)
            if (entry is IntegerSliderEntry)
                entry.setTextGetter {
               // 61 on a duration slider stands for the whole event
               if (i18nKey.contains("duration"))
                   // The unit comes from the entry's key, not its value: on a key containing
                   // duration, 30 reads as 30s and 61 as the whole-event label; any other slider
                   // reads in milliseconds, so 250 reads as 250ms.
                   if (it == null || it != 61) class_2561.method_43470("${it}s")
                   else class_2561.method_43470("Entirety of Event")
               else
                   class_2561.method_43470("${it}ms")
            }

        return entries
    }
}
