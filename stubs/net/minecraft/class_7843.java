// Stand-in for Minecraft's SimplePositioningWidget: lays its widgets out two to a row, 24 apart.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7843 {
	final List<class_339> children = new ArrayList<>();
	private int x;
	private int y;

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public void method_48229(int x, int y) {
		this.x = x;
		this.y = y;
		for (int i = 0; i < children.size(); i++) children.get(i).method_48229(x + i % 2 * 160, y + i / 2 * 24);
	}

	public int method_25364() {
		return (children.size() + 1) / 2 * 24 - 4;
	}
}
