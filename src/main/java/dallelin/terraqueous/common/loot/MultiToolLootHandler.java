/*
 * Loot modifier for blocks broken with the multi tool. A broken tool changes nothing. In pickaxe
 * mode without silk touch, each drop is replaced by its furnace result through smelt. When an
 * entity is in the loot context, the drops go straight to it, or to the ground at its position if
 * it is not a player. Particles are then spawned and an empty list is returned, so the block drops
 * nothing by itself. The Serializer stores only the loot conditions.
 */
package dallelin.terraqueous.common.loot;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

import dallelin.core.common.Function;
import dallelin.terraqueous.common.item.ItemMultiTool;

public class MultiToolLootHandler extends LootModifier
{
	protected MultiToolLootHandler(ILootCondition[] conditionsIn)
	{
		super(conditionsIn);
	}

	@Override
	protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context)
	{
		ItemStack tool = context.func_216031_c(LootParameters.field_216289_i);
		if (tool != null && tool.func_77973_b() instanceof ItemMultiTool)
		{
			ItemMultiTool.EnumType type = ItemMultiTool.getEnumType(tool);
			if (type != ItemMultiTool.EnumType.BROKEN)
			{
				Entity entity = context.func_216031_c(LootParameters.field_216281_a);
				ServerWorld world = context.func_202879_g();
				boolean hasSilkTouch = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool) > 0;

				if (!hasSilkTouch && type == ItemMultiTool.EnumType.PICKAXE)
				{
					// Smelting builds a new list instead of editing generatedLoot in place. Stacks
					// with no furnace recipe pass through unchanged.
					ArrayList<ItemStack> processed = new ArrayList<ItemStack>();
					generatedLoot.forEach((s) -> processed.add(smelt(s, entity, world, tool)));
					generatedLoot = processed;
				}

				// Without an entity, or with no drops, the normal loot list is returned as is.
				if (entity != null && !generatedLoot.isEmpty())
				{
					for (ItemStack drop : generatedLoot)
					{
						if (entity instanceof PlayerEntity)
						{
							// The third argument is passed as null for every drop.
							Function.giveItem((PlayerEntity)entity, drop, null);
						}
						else
						{
							Function.dropItem(world, entity.func_233580_cy_(), drop);
						}
					}

					Vector3d pos = context.func_216031_c(LootParameters.field_237457_g_);
					if (pos != null)
					{
						for (int i = 0; i < 5; i++)
						{
							double rX = world.field_73012_v.nextGaussian() * 0.02D;
							double rY = world.field_73012_v.nextGaussian() * 0.02D;
							double rZ = world.field_73012_v.nextGaussian() * 0.02D;
							world.func_195598_a(ParticleTypes.field_197599_J, pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), 1, rX, rY, rZ, 0.15000000596046448D);
						}
					}

					// The drops have already been handed out, so an empty list stops the block
					// from dropping them a second time.
					return new ArrayList<ItemStack>();
				}
			}
		}

		return generatedLoot;
	}

	/**
	 * Looks up a furnace recipe for the whole stack. The result is copied before it is changed, so
	 * the recipe's own output stays intact. If there is no recipe or the result is empty, the
	 * input stack is returned unchanged.
	 */
	private static ItemStack smelt(ItemStack stack, Entity entity, World world, ItemStack tool)
	{
		int fortuneBase = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool);
		FurnaceRecipe recipe = world.func_199532_z().func_215371_a(IRecipeType.field_222150_b, new Inventory(stack), world).orElse(null);

		if (recipe != null)
		{
			ItemStack smelted = recipe.func_77571_b().func_77946_l();
			if (!smelted.func_190926_b())
			{
				int multiplier = stack.func_190916_E();

				// Fortune only applies to ingot results, one roll per 3 levels
				if (Tags.Items.INGOTS.func_230235_a_(smelted.func_77973_b()))
				{
					int fortuneRemaining = fortuneBase;
					// Fortune gives ceil(level / 3) rolls. Each roll has a chance of min(3,
					// remaining) * 3 against a 1 to 10 roll, and every success doubles the current
					// count. For example, Fortune 4 gets two rolls: 9 succeeds on 1 to 8 (80%),
					// and 3 succeeds on 1 to 2 (20%).
					for (int attempt = 0; attempt < Math.ceil((double)fortuneBase / (double)3); attempt++)
					{
						int chance = (fortuneRemaining >= 3 ? 3 : fortuneRemaining) * 3;
						if (chance > world.field_73012_v.nextInt(10) + 1)
						{
							smelted.func_190917_f(smelted.func_190916_E());
						}
						fortuneRemaining -= 3;
					}
				}

				// Multiplies by the input count last. For example, 2 ore with one fortune success
				// become 2 * 2 = 4 ingots.
				smelted.func_190920_e(smelted.func_190916_E() * multiplier);

				if (entity != null && recipe.func_222138_b() > 0.0F)
				{
					// Experience scales with the input count and is truncated to an int. For
					// example, 0.7 for 3 items gives 2. The orb spawns at the entity, not at the
					// block.
					world.func_217376_c(new ExperienceOrbEntity(world, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), (int)(recipe.func_222138_b() * multiplier)));
				}

				return smelted;
			}
		}

		return stack;
	}


	public static class Serializer extends GlobalLootModifierSerializer<MultiToolLootHandler>
	{
		@Override
		public MultiToolLootHandler read(ResourceLocation name, JsonObject json, ILootCondition[] conditionsIn)
		{
			return new MultiToolLootHandler(conditionsIn);
		}

		@Override
		public JsonObject write(MultiToolLootHandler instance)
		{
			return makeConditions(instance.conditions);
		}
	}
}
