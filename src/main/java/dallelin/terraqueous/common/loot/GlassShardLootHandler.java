/*
 * Global loot modifier that gives glass shards for glass blocks that would otherwise drop nothing.
 * It only acts on an empty drop list with the config tweak enabled and the shard item registered.
 * The nested Serializer builds it from its loot conditions alone.
 */
package dallelin.terraqueous.common.loot;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;

public class GlassShardLootHandler extends LootModifier
{
	protected GlassShardLootHandler(ILootCondition[] conditionsIn)
	{
		super(conditionsIn);
	}

	@Override
	protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context)
	{
		// The empty-list check keeps silk-touch drops and any other existing drops untouched.
		if (generatedLoot.isEmpty() && Configuration.TWEAKS.enableGlassShardDropsForBlocks.get() && Values.itemGlassShard != null)
		{
			BlockState state = context.func_216031_c(LootParameters.field_216287_g);
			if (state != null)
			{
				Block block = state.func_177230_c();
				// Panes are tested before glass, so a block tagged as both yields one shard.
				if (Tags.Blocks.GLASS_PANES.func_230235_a_(block))
				{
					generatedLoot.add(new ItemStack(Values.itemGlassShard));
				}
				else if (Tags.Blocks.GLASS.func_230235_a_(block))
				{
					// nextInt(2) returns 0 or 1, so full glass gives 3 or 4 shards.
					generatedLoot.add(new ItemStack(Values.itemGlassShard, Function.random.nextInt(2) + 3));
				}
			}
		}

		return generatedLoot;
	}


	public static class Serializer extends GlobalLootModifierSerializer<GlassShardLootHandler>
	{
		@Override
		public GlassShardLootHandler read(ResourceLocation name, JsonObject json, ILootCondition[] conditionsIn)
		{
			return new GlassShardLootHandler(conditionsIn);
		}

		@Override
		public JsonObject write(GlassShardLootHandler instance)
		{
			// Writes the modifier's conditions.
			return makeConditions(instance.conditions);
		}
	}
}
