// Stand-in for Minecraft's MinecraftClient: a GLFW window with an OpenGL 4.1 core context, and a frame that runs the
// queued tasks, ticks the world and the END_CLIENT_TICK listeners, renders the screen and the toasts, and swaps.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

public class class_310 implements Executor {
	/** The window's size in pixels; screens are laid out at half that (GUI scale 2). */
	public static final int WIDTH = 854;
	public static final int HEIGHT = 480;
	private static class_310 instance;
	public class_437 field_1755;
	public final class_327 field_1772 = new class_327();
	public final class_1937 field_1687 = new class_1937(true);
	public final class_746 field_1724 = new class_746(field_1687);
	public final long window;
	private final class_374 toasts = new class_374(this);
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public class_310() {
		instance = this;
		GLFWErrorCallback.createPrint(System.err).set();
		if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW did not start: is there a display (DISPLAY, Xvfb)?");
		GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 4);
		GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 1);
		GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_PROFILE, GLFW.GLFW_OPENGL_CORE_PROFILE);
		GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_FORWARD_COMPAT, GLFW.GLFW_TRUE);
		window = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft 1.21.1", 0, 0);
		if (window == 0) throw new IllegalStateException("No OpenGL 4.1 core window");
		GLFW.glfwMakeContextCurrent(window);
		GL.createCapabilities();
		field_1687.entities.add(field_1724);
	}

	public static class_310 method_1551() {
		return instance;
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		// The old screen gets no removed() call here, unlike Minecraft.
		if (screen != null) screen.init(this, WIDTH / 2, HEIGHT / 2);
	}

	public class_374 method_1566() {
		return toasts;
	}

	/** One frame, drawn into the back buffer; returns what it drew, a line each. */
	public class_332 render() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		// Ticks once per frame here; Minecraft ticks 20 times a second whatever the frame rate.
		for (class_1297 entity : field_1687.entities) entity.method_5773();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		GL11.glViewport(0, 0, WIDTH, HEIGHT);
		GL11.glClearColor(0, 0, 0, 1);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		class_332 context = new class_332(WIDTH / 2, HEIGHT / 2);
		if (field_1755 != null) field_1755.method_25394(context, 0, 0, 0);
		toasts.render(context);
		return context;
	}

	public class_332 frame() {
		class_332 context = render();
		GLFW.glfwSwapBuffers(window);
		GLFW.glfwPollEvents();
		return context;
	}
}
