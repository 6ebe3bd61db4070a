/*
 * Watches each EmptyPokeBallEntity tick and fires the EntityCaught event once when the ball
 * reaches a captured state. The check runs only where entity.method_37908().field_9236 is true.
 * The event gets the local player and the ball.
 */
package soul.software.medal.mixins;

import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;

import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import soul.software.medal.client.event.Events;

@Mixin(EmptyPokeBallEntity.class)
public final class EmptyPokeBallEntityMixin {
	/**
	 * Per-ball flag that keeps the event to a single firing, because the captured state persists
	 * over many ticks.
	 */
	@Unique
	private boolean medal$captured = false;

	@Inject(method = "tick", at = @At("TAIL"))
	public void medal$tick(CallbackInfo ci) {
		EmptyPokeBallEntity entity = (EmptyPokeBallEntity) (Object) this;
		if (entity.method_37908().field_9236) {
			EmptyPokeBallEntity.CaptureState captureState = entity.getCaptureState();
			// CAPTURED and CAPTURED_CRITICAL both count as a catch.
			if ((captureState == EmptyPokeBallEntity.CaptureState.CAPTURED || captureState == EmptyPokeBallEntity.CaptureState.CAPTURED_CRITICAL) && !medal$captured) {
				class_746 player = class_310.method_1551().field_1724;
				if (player != null) {
					Events.INSTANCE.getEntityCaught().invoker().invoke(player, entity);
				}
				// Set even when no local player exists, so that ball never reports the catch on a
				// later tick.
				medal$captured = true;
			}
		}
	}
}
