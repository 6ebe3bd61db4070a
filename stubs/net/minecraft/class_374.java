// Stand-in for Minecraft's ToastManager: draws each toast every frame until its draw answers HIDE.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_374 {
	private final class_310 client;
	private final Map<class_368, Long> shown = new LinkedHashMap<>();

	class_374(class_310 client) {
		this.client = client;
	}

	public synchronized void method_1999(class_368 toast) {
		shown.put(toast, System.currentTimeMillis());
	}

	public class_310 method_1995() {
		return client;
	}

	/**
	 * Fixed at 1, where Minecraft reads the notification time option.
	 */
	public double method_48221() {
		return 1.0;
	}

	synchronized void render(class_332 context) {
		shown.entrySet().removeIf(toast -> {
			context.drawn.add("(toast)");
			return toast.getKey().method_1986(context, this, System.currentTimeMillis() - toast.getValue()) == class_368.class_369.field_2209;
		});
	}
}
