// Stand-in for AutoConfig's GuiRegistryAccess.
package me.shedaniel.autoconfig.gui.registry.api;

public interface GuiRegistryAccess {
}
