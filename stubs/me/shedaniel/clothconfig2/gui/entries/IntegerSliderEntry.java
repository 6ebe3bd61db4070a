// Stand-in for Cloth Config's integer slider: a value within its bounds.
package me.shedaniel.clothconfig2.gui.entries;

import java.lang.reflect.Field;
import java.util.function.Function;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

public class IntegerSliderEntry extends AbstractConfigListEntry<Integer> {
	private final long min;
	private final long max;

	public IntegerSliderEntry(String path, class_2561 name, Field field, Object owner, int value, long min, long max) {
		super(path, name, field, owner, value);
		this.min = min;
		this.max = max;
	}

	public void setTextGetter(Function<Integer, class_2561> textGetter) {
		this.textGetter = textGetter;
	}

	@Override
	public void set(String text) {
		value = (int) Math.max(min, Math.min(max, Integer.parseInt(text)));
	}
}
