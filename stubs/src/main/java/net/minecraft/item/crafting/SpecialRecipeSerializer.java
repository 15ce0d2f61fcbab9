// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;

import java.util.function.Function;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SpecialRecipeSerializer<T extends IRecipe<?>> extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<T>
{
	private final Function<ResourceLocation, T> factory;

	public SpecialRecipeSerializer(Function<ResourceLocation, T> factory) { this.factory = factory; }

	public T func_199425_a_(ResourceLocation id, JsonObject json) { return factory.apply(id); }

	public T func_199426_a_(ResourceLocation id, PacketBuffer buffer) { return factory.apply(id); }

	public void func_199427_a_(PacketBuffer buffer, T recipe) { }
}
