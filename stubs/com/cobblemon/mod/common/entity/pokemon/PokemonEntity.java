// Stand-in for Cobblemon's Pokémon entity: it starts evolving after its second tick.
package com.cobblemon.mod.common.entity.pokemon;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class PokemonEntity extends class_1297 {
	public PokemonEntity(class_1937 world, class_243 pos) {
		super(world, pos);
	}

	public boolean isEvolving() {
		return field_6012 > 2;
	}

	@Override
	public void method_5773() {
		super.method_5773();
	}
}
