// Stand-in for Cobblemon's server-side battle: only the field the mod's accessor names.
package com.cobblemon.mod.common.api.battles.model;

public class PokemonBattle {
	private int ticks;
}
