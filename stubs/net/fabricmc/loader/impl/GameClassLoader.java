// Stand-in for Fabric Loader's class loader. Installed as the JVM's system class loader
// (-Djava.system.class.loader=net.fabricmc.loader.impl.GameClassLoader), it defines the game-side classes itself,
// child-first, after Mixin's transformer has applied the mods' mixins; libraries stay with its parent.
package net.fabricmc.loader.impl;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class GameClassLoader extends ClassLoader {
	private static final String[] GAME = {"net.minecraft.", "com.mojang.", "com.cobblemon.", "com.bisecthosting.",
		"net.fabricmc.fabric.", "me.shedaniel.", "com.terraformersmc.", "soul."};

	static {
		registerAsParallelCapable();
	}

	private IMixinTransformer transformer;

	public GameClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		boolean game = false;
		for (String prefix : GAME) game |= name.startsWith(prefix);
		if (!game) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> type = findLoadedClass(name);
			if (type == null) {
				byte[] bytes = MixinService.bytes(name);
				if (bytes == null) throw new ClassNotFoundException(name);
				bytes = transformer().transformClassBytes(name, name, bytes);
				type = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) resolveClass(type);
			return type;
		}
	}

	private synchronized IMixinTransformer transformer() {
		if (transformer == null) transformer = MixinService.start();
		return transformer;
	}
}
