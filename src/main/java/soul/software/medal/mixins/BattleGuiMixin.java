/*
 * Times a Cobblemon battle screen in player ticks and reports the result when the screen closes.
 * The first render stores the local player's field_6012 as a start mark. On close, if
 * CobblemonClient no longer has a battle, the difference goes to the BattleIsOver event with the
 * player and actor, and the mark is cleared.
 */
package soul.software.medal.mixins;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.cobblemon.mod.common.client.battle.ClientBattleActor;
import com.cobblemon.mod.common.client.gui.battle.BattleGUI;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.event.Events;

@Mixin(BattleGUI.class)
public abstract class BattleGuiMixin extends class_437 {
	@Shadow(remap = false)
	@Final
	private ClientBattleActor actor;

	/**
	 * Zero means no start mark has been taken; render and onClose both rely on that value.
	 */
	@Unique
	private int medal$ticks = 0;

	protected BattleGuiMixin(class_2561 component) {
		super(component);
	}

	@Inject(method = "render", at = @At("HEAD"))
	public void medal$render(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
		class_746 player = class_310.method_1551().field_1724;
		if (player == null) return;

		// Set only while zero, so the first rendered frame fixes the start and later frames leave
		// it alone.
		if (medal$ticks == 0) medal$ticks = player.field_6012;
	}

	@Inject(method = "onClose", at = @At("TAIL"))
	public void medal$onClose(CallbackInfo ci) {
		ClientBattle battle = CobblemonClient.INSTANCE.getBattle();
		// While CobblemonClient still reports a battle, closing the screen keeps the start mark,
		// so timing continues when the screen is shown again.
		if (battle == null) {
			class_746 player = class_310.method_1551().field_1724;
			if (player != null) {
				// Example: a mark of 1200 and a field_6012 of 1500 at close give 300 elapsed
				// ticks.
				int elapsed = player.field_6012 - medal$ticks;
				Events.INSTANCE.getBattleIsOver().invoker().invoke(player, actor, elapsed);
			}
			// Cleared even when no player exists, so the next battle takes a fresh mark.
			medal$ticks = 0;
		}
	}
}
