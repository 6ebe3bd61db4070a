// Stand-in for Fabric API's ClientPlayNetworking: a payload from the server is decoded with the codec registered for its
// id and handed to the registered receiver on the client thread.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	/** What the server sent: the payload's id and bytes. */
	@SuppressWarnings("unchecked")
	public static void receive(class_8710.class_9154<?> id, class_9129 buf) {
		class_8710 payload = PayloadTypeRegistry.playS2C().codecs.get(id).decode(buf);
		var handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
		class_310 client = class_310.method_1551();
		client.execute(() -> handler.receive(payload, new Context() {
			@Override
			public class_310 client() {
				return client;
			}

			@Override
			public class_746 player() {
				return client.field_1724;
			}
		}));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		class_310 client();

		class_746 player();
	}
}
