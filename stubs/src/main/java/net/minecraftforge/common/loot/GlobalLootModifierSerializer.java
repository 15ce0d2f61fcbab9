// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class GlobalLootModifierSerializer<T extends IGlobalLootModifier> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>>
{
	public abstract T read(ResourceLocation location, JsonObject object, ILootCondition[] conditions);

	public abstract JsonObject write(T instance);

	/** Conditions are not stood in as JSON, so only an empty list can be written. */
	public JsonObject makeConditions(ILootCondition[] conditions)
	{
		if (conditions.length > 0) throw new UnsupportedOperationException("Loot conditions cannot be written here");
		JsonObject json = new JsonObject();
		json.add("conditions", new JsonArray());
		return json;
	}
}
