// Stand-in for AutoConfig's GuiTransformer.
package me.shedaniel.autoconfig.gui.registry.api;

import java.lang.reflect.Field;
import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

@SuppressWarnings("rawtypes")
public interface GuiTransformer {
	List<AbstractConfigListEntry> transform(List<AbstractConfigListEntry> guis, String i18n, Field field, Object config,
		Object defaults, GuiRegistryAccess registry);
}
