// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.text;

public interface ITextComponent extends ITextProperties
{

}
