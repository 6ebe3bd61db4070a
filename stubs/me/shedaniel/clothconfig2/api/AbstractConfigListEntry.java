// Stand-in for Cloth Config's config entry: one field's label and value, drawn as "label: value"; a group's
// header has no field. Save writes the value back to its field.
package me.shedaniel.clothconfig2.api;

import java.lang.reflect.Field;
import java.util.function.Function;
import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
	public final String path;
	private final class_2561 name;
	private final Field field;
	private final Object owner;
	public T value;
	protected Function<T, class_2561> textGetter = value -> class_2561.method_43470(String.valueOf(value));

	public AbstractConfigListEntry(String path, class_2561 name, Field field, Object owner, T value) {
		this.path = path;
		this.name = name;
		this.field = field;
		this.owner = owner;
		this.value = value;
	}

	public String line() {
		return field == null ? "# " + name.getString() : name.getString() + ": " + textGetter.apply(value).getString();
	}

	/** Takes a typed value: true or false for a toggle. */
	public void set(String text) {
		if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("Not true or false: " + text);
		value = (T) Boolean.valueOf(text);
	}

	public void save() throws IllegalAccessException {
		if (field != null) field.set(owner, value);
	}
}
