// Stand-in for Cobblemon's ClientBattlePokemon.
package com.cobblemon.mod.common.client.battle;

public class ClientBattlePokemon {
	private final float hpValue;

	public ClientBattlePokemon(float hpValue) {
		this.hpValue = hpValue;
	}

	public float getHpValue() {
		return hpValue;
	}
}
