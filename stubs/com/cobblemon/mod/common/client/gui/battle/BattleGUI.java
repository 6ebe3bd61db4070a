// Stand-in for Cobblemon's battle screen.
package com.cobblemon.mod.common.client.gui.battle;

import com.cobblemon.mod.common.client.battle.ClientBattleActor;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class BattleGUI extends class_437 {
	private final ClientBattleActor actor;

	public BattleGUI(ClientBattleActor actor) {
		super(class_2561.method_43470("Battle"));
		this.actor = actor;
	}

	/**
	 * Draws nothing beyond the base screen, unlike Cobblemon's battle interface.
	 */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
	}

	@Override
	public void method_25419() {
		super.method_25419();
	}
}
