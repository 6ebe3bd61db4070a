// Stand-in for Minecraft's client main: starts the client and the mods, then runs the frame loop. Typed commands, one a
// line on standard input, act for the player's keyboard and mouse and for the game world; each is followed by a print of
// the next frame. "wait <ms>" lets that long pass before the next command; the end of the input quits.
package net.minecraft.client.main;

import com.bisecthosting.mods.bhmenu.modules.servercreatorbanner.screens.BHMultiplayerScreen;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ActiveClientBattlePokemon;
import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.cobblemon.mod.common.client.battle.ClientBattleActor;
import com.cobblemon.mod.common.client.battle.ClientBattlePokemon;
import com.cobblemon.mod.common.client.gui.battle.BattleGUI;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import org.lwjgl.glfw.GLFW;

public final class Main {
	private static final java.util.concurrent.Semaphore PRINTED = new java.util.concurrent.Semaphore(0);
	private static volatile boolean print;
	private static volatile boolean quit;

	public static void main(String[] args) throws Exception {
		class_310 client = start();
		Thread input = new Thread(() -> {
			try (var reader = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = reader.readLine()) != null; ) {
					if (line.startsWith("wait ")) Thread.sleep(Long.parseLong(line.substring(5).trim()));
					else if (!line.isBlank()) {
						client.execute(typed(client, line));
						PRINTED.acquire();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			client.execute(() -> quit = true);
		}, "Input");
		input.setDaemon(true);
		input.start();
		while (!quit && !GLFW.glfwWindowShouldClose(client.window)) {
			class_332 frame = client.frame();
			if (print) {
				print = false;
				System.out.println(String.join("\n", frame.drawn) + "\n");
				PRINTED.release();
			}
			Thread.sleep(16);
		}
		System.exit(0);
	}

	private static Runnable typed(class_310 client, String line) {
		return () -> {
			System.out.println("> " + line);
			try {
				run(client, line);
			} catch (RuntimeException e) {
				System.out.println("Error: " + e.getMessage());
			}
			print = true;
		};
	}

	/** Starts the client, calls the mods' "main" then "client" entrypoints and opens the title screen. */
	public static class_310 start() {
		class_310 client = new class_310();
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		client.method_1507(new class_442());
		return client;
	}

	/** Carries out one typed command on the client thread. */
	public static void run(class_310 client, String line) {
		String[] words = line.trim().split(" +");
		class_437 screen = client.field_1755;
		switch (words[0]) {
			case "open" -> client.method_1507(switch (words[1]) {
				case "title" -> new class_442();
				case "pause" -> new class_433();
				case "options" -> new class_429(screen);
				case "servers" -> FabricLoader.getInstance().isModLoaded("bhmenu") ? new BHMultiplayerScreen(screen) : new class_500(screen);
				case "worlds" -> new class_526(screen);
				default -> throw new IllegalArgumentException("No screen " + words[1]);
			});
			case "modmenu" -> {
				for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
					client.method_1507(api.getModConfigScreenFactory().create(screen));
				}
			}
			case "click" -> click(screen, line.trim().substring(6));
			case "key" -> class_304.method_1420(Integer.parseInt(words[1]));
			case "battle" -> battle(client, words[1].equals("win"), words.length > 2 ? Integer.parseInt(words[2]) : 30);
			case "catch" -> client.field_1687.entities.add(new EmptyPokeBallEntity(client.field_1687, near(words)));
			case "evolve" -> client.field_1687.entities.add(new PokemonEntity(client.field_1687, near(words)));
			case "payload" -> {
				class_9129 buf = new class_9129();
				buf.method_10814(words[1]).writeInt(Integer.parseInt(words[2])).writeInt(Integer.parseInt(words[3]));
				ClientPlayNetworking.receive(new class_8710.class_9154<>(class_2960.method_60655("medal", "request")), buf);
			}
			case "set" -> ((ClothConfigScreen) screen).set(words[1], words[2]);
			case "quit" -> quit = true;
			default -> throw new IllegalArgumentException("Unknown command: " + line);
		}
	}

	/** A spot on the player's x axis, at the distance given or 5 blocks. */
	private static class_243 near(String[] words) {
		return new class_243(words.length > 1 ? Double.parseDouble(words[1]) : 5, 64, 0);
	}

	/** A battle of the given length: the battle screen opens and draws, time passes, the battle ends and it closes. */
	private static void battle(class_310 client, boolean win, int seconds) {
		CobblemonClient.INSTANCE.setBattle(new ClientBattle());
		BattleGUI gui = new BattleGUI(new ClientBattleActor(List.of(new ActiveClientBattlePokemon(new ClientBattlePokemon(win ? 20 : 0)))));
		client.method_1507(gui);
		gui.method_25394(new class_332(gui.field_22789, gui.field_22790), 0, 0, 0);
		for (int tick = 0; tick < seconds * 20; tick++) client.field_1724.method_5773();
		CobblemonClient.INSTANCE.setBattle(null);
		gui.method_25419();
	}

	/** Clicks the widget whose text is the given one, or the first list row that draws it. */
	private static void click(class_437 screen, String text) {
		for (class_364 child : screen.children) {
			if (child instanceof class_339 widget && widget.method_25369().getString().equals(text)) {
				widget.method_25402(0, 0, 0);
				return;
			}
			if (child instanceof class_350<?> list) {
				for (var entry : List.copyOf(list.children)) {
					class_332 row = new class_332(screen.field_22789, screen.field_22790);
					entry.method_25343(row, 0, 0, 0, screen.field_22789, 32, 0, 0, false, 0);
					if (String.join(" ", row.drawn).contains(text)) {
						entry.method_25402(0, 0, 0);
						return;
					}
				}
			}
		}
		throw new IllegalArgumentException("Nothing to click: " + text);
	}
}
