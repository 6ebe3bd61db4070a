// Stand-in for Cloth Config's config screen: draws each entry as a line; a typed command sets an entry by its path;
// "Save & Quit" writes the values through the config's serializer and returns to the parent.
package me.shedaniel.clothconfig2.gui;

import java.util.List;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

@SuppressWarnings("rawtypes")
public class ClothConfigScreen extends class_437 {
	private final class_437 parent;
	private final ConfigHolder<?> holder;
	private final List<AbstractConfigListEntry> entries;

	public ClothConfigScreen(class_2561 title, class_437 parent, ConfigHolder<?> holder, List<AbstractConfigListEntry> entries) {
		super(title);
		this.parent = parent;
		this.holder = holder;
		this.entries = entries;
	}

	@Override
	protected void method_25426() {
		button("Cancel", b -> field_22787.method_1507(parent)).method_46419(field_22790 - 26);
		button("Save & Quit", b -> {
			try {
				for (AbstractConfigListEntry entry : entries) entry.save();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			holder.save();
			field_22787.method_1507(parent);
		}).method_46419(field_22790 - 50);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		entries.forEach(entry -> context.drawn.add(entry.line()));
	}

	/** Sets the entry at the given field path, such as cobblemon.battleLost.enabled. */
	public void set(String path, String value) {
		entries.stream().filter(entry -> entry.path.equals(path)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("No option " + path)).set(value);
	}
}
