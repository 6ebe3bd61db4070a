// Stand-in for Minecraft's Entity: a position in a world and an age in ticks.
package net.minecraft;

public class class_1297 {
	private final class_1937 world;
	private final class_243 pos;
	public int field_6012;

	public class_1297(class_1937 world, class_243 pos) {
		this.world = world;
		this.pos = pos;
	}

	public double method_23317() {
		return pos.x;
	}

	public double method_23318() {
		return pos.y;
	}

	public double method_23321() {
		return pos.z;
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_1937 method_37908() {
		return world;
	}

	public void method_5773() {
		field_6012++;
	}
}
