// Stand-in for Minecraft's PacketByteBuf: ints are 4 bytes big-endian; a string is its UTF-8 length, then its bytes.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
	private final ByteBuffer buffer = ByteBuffer.allocate(32767);
	private int read;

	public class_2540 writeInt(int value) {
		buffer.putInt(value);
		return this;
	}

	public int readInt() {
		int value = buffer.getInt(read);
		read += 4;
		return value;
	}

	public class_2540 method_10814(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		// The length is a 4-byte int here; Minecraft writes it as a VarInt.
		writeInt(bytes.length);
		buffer.put(bytes);
		return this;
	}

	public String method_19772() {
		byte[] bytes = new byte[readInt()];
		buffer.get(read, bytes);
		read += bytes.length;
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
