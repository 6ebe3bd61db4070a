// Stand-in for the BisectHosting menu's server list: its own row first, then the saved servers.
package com.bisecthosting.mods.bhmenu.modules.servercreatorbanner.screens;

import net.minecraft.class_310;
import net.minecraft.class_4267;
import net.minecraft.class_500;

public class BHServerSelectionList extends class_4267 {
	public BHServerSelectionList(class_500 screen, class_310 client, int width, int height, int top, int bottom) {
		super(screen, client, width, height, top, bottom);
	}

	@Override
	public void method_20125() {
		refreshEntries();
	}

	public void refreshEntries() {
		children.clear();
		this.method_25321(new Row("BisectHosting: create your own server"));
		this.method_25321(new Row("A Minecraft Server"));
	}
}
