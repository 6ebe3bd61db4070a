// Stand-in for Minecraft's PlayerEntity: chat lines are printed and kept.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_1657 extends class_1297 {
	public final List<String> chat = new CopyOnWriteArrayList<>();

	public class_1657(class_1937 world) {
		super(world, new class_243(0, 64, 0));
	}

	public void method_43496(class_2561 message) {
		chat.add(message.getString());
		System.out.println("[chat] " + message.getString());
	}
}
