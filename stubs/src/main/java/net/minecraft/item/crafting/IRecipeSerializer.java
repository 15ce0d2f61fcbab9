// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipeSerializer<T extends IRecipe<?>> extends net.minecraftforge.registries.IForgeRegistryEntry<IRecipeSerializer<?>>
{
	T func_199425_a_(ResourceLocation id, JsonObject json);

	T func_199426_a_(ResourceLocation id, PacketBuffer buffer);

	void func_199427_a_(PacketBuffer buffer, T recipe);
}
