// Stand-in for the BisectHosting menu's multiplayer screen: the vanilla one with the menu's server list.
package com.bisecthosting.mods.bhmenu.modules.servercreatorbanner.screens;

import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_500;

public class BHMultiplayerScreen extends class_500 {
	public BHMultiplayerScreen(class_437 parent) {
		super(parent);
	}

	@Override
	protected class_4267 createList() {
		return new BHServerSelectionList(this, field_22787, field_22789, field_22790 - 96, 32, 36);
	}
}
