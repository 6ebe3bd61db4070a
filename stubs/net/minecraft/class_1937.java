// Stand-in for Minecraft's World: its entities tick each client tick.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> entities = new CopyOnWriteArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}
}
