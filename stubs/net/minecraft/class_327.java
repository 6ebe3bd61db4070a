// Stand-in for Minecraft's TextRenderer: every character is 6 wide; lines wrap at spaces and newlines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
	public int method_1727(String text) {
		// Fixed 6 per character; Minecraft measures each glyph.
		return text.length() * 6;
	}

	public List<class_5481> method_1728(class_5348 text, int width) {
		List<class_5481> lines = new ArrayList<>();
		for (String paragraph : text.getString().split("\n")) {
			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ")) {
				if (line.length() > 0 && method_1727(line + " " + word) > width) {
					lines.add(new class_5481(line.toString()));
					line.setLength(0);
				}
				line.append(line.length() > 0 ? " " : "").append(word);
			}
			lines.add(new class_5481(line.toString()));
		}
		return lines;
	}
}
