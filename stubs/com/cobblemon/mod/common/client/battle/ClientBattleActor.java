// Stand-in for Cobblemon's ClientBattleActor: the player's side, with its active Pokémon.
package com.cobblemon.mod.common.client.battle;

import java.util.List;

public class ClientBattleActor {
	private final List<ActiveClientBattlePokemon> activePokemon;

	public ClientBattleActor(List<ActiveClientBattlePokemon> activePokemon) {
		this.activePokemon = activePokemon;
	}

	public List<ActiveClientBattlePokemon> getActivePokemon() {
		return activePokemon;
	}
}
