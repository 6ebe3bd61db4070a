// Stand-in for Minecraft's LevelSummary.
package net.minecraft;

public record class_34(String name) {
}
