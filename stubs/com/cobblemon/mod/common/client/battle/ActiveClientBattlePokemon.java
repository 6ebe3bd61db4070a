// Stand-in for Cobblemon's ActiveClientBattlePokemon: a slot, empty or holding a Pokémon.
package com.cobblemon.mod.common.client.battle;

public class ActiveClientBattlePokemon {
	private final ClientBattlePokemon battlePokemon;

	public ActiveClientBattlePokemon(ClientBattlePokemon battlePokemon) {
		this.battlePokemon = battlePokemon;
	}

	public ClientBattlePokemon getBattlePokemon() {
		return battlePokemon;
	}
}
