// Stand-in for AutoConfig's GuiRegistry: annotation transformers, run over the entries of each field they match.
package me.shedaniel.autoconfig.gui.registry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import me.shedaniel.autoconfig.gui.registry.api.GuiRegistryAccess;
import me.shedaniel.autoconfig.gui.registry.api.GuiTransformer;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

@SuppressWarnings("rawtypes")
public class GuiRegistry implements GuiRegistryAccess {
	private record Transformer(GuiTransformer transformer, Predicate<Field> predicate, Class<? extends Annotation>[] annotations) {
	}

	/**
	 * Only transformers here; AutoConfig's registry also holds the providers that build entries by
	 * type.
	 */
	private final List<Transformer> transformers = new ArrayList<>();

	@SafeVarargs
	public final void registerAnnotationTransformer(GuiTransformer transformer, Predicate<Field> predicate, Class<? extends Annotation>... annotations) {
		transformers.add(new Transformer(transformer, predicate, annotations));
	}

	public List<AbstractConfigListEntry> transform(List<AbstractConfigListEntry> entries, String i18n, Field field, Object config, Object defaults) {
		for (Transformer t : transformers) {
			boolean annotated = false;
			for (Class<? extends Annotation> annotation : t.annotations()) annotated |= field.isAnnotationPresent(annotation);
			if (annotated && t.predicate().test(field)) entries = t.transformer().transform(entries, i18n, field, config, defaults, this);
		}
		return entries;
	}
}
