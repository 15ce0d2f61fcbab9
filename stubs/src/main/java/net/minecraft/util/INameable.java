// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import net.minecraft.util.text.ITextComponent;

public interface INameable
{
	ITextComponent func_200200_C_();
}
