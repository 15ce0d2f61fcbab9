/*
 * A scythe tool whose stacks keep two tag values: a "sickle" flag that picks the small or large
 * form, and a "mode" string that picks which nearby leaves or plants a swing also cuts. A plain
 * use flips the flag, and changeMode moves the mode around the HarvestMode ring and reports the
 * new mode to the player. When a leaf or IPlantable block is broken, func_179218_a checks the
 * block's height against the player. It then walks a box around the block and removes each
 * neighbour that passes the mode filter, costing one durability point per swing. The large form
 * adds extra grass drops through doExtraDrops, and a sickle held in both hands strikes with a
 * boosted virtual stack.
 */
package dallelin.terraqueous.common.item;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import joptsimple.internal.Strings;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoublePlantBlock;
import net.minecraft.block.TallGrassBlock;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SChatPacket;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.item.IToolMode;
import dallelin.core.common.item.ItemToolWithDamageSource;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.render.RenderRegistry;

public class ItemScythe extends ItemToolWithDamageSource implements IToolMode
{
	public ItemScythe(Item.Properties properties)
	{
		// Fixed stats 3F and -1F, the IRON tier and Values.damageScythe go to the parent; the same
		// damage source is reused for the two-hand strike in onLeftClickEntity.
		super(3F, -1F, ItemTier.IRON, Values.damageScythe, properties);
		doLater();
	}

	@SuppressWarnings("deprecation")
	public void doLater()
	{
		// Client only: registers a "mode" model property that gives 1 for the sickle form and 0
		// for the scythe form, so the model follows the stack's flag.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.OVERRIDES.add(Triple.of(this, "mode", (IItemPropertyGetter) (stack, world, entity) -> isSickle(stack) ? 1F : 0F)));
	}

	@Override
	protected boolean func_194125_a(ItemGroup tab)
	{
		// The item is listed in ItemGroup.field_78040_i as well as in any tab the parent accepts.
		return tab == ItemGroup.field_78040_i || super.func_194125_a(tab);
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items)
	{
		// Each accepted tab gets two stacks, one per form, instead of one default stack.
		if (this.func_194125_a(group))
		{
			items.add(newScythe(true));
			items.add(newScythe(false));
		}
	}

	public static ItemStack newScythe(boolean isSmall)
	{
		ItemStack ret = new ItemStack(Values.itemScythe);
		CompoundNBT tag = ret.func_196082_o();
		tag.func_74757_a("sickle", isSmall);
		return ret;
	}

	@Override
	public float func_150893_a(ItemStack stack, BlockState state)
	{
		Block block = state.func_177230_c();
		// Speed field_77864_a applies only to IPlantable blocks or blocks in tag field_206952_E;
		// any other block gets 1F.
		return (block instanceof IPlantable || BlockTags.field_206952_E.func_230235_a_(block)) ? field_77864_a : 1F;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// Each form gets its own name key, e.g. a sickle stack yields the base key plus ".small".
		return super.func_77658_a() + "." + (isSickle(stack) ? "small" : "large");
	}

	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flagIn)
	{
		if (Screen.func_231173_s_())
		{
			Localization.multiLineTooltip("info.terraqueous.scythe.shift", list);
			list.add(new TranslationTextComponent("info.terraqueous.scythe.mode"));
			// The suffix is the lowercase mode name, e.g. "info.terraqueous.scythe.mode.type".
			list.add(new TranslationTextComponent("info.terraqueous.scythe.mode." + getMode(stack)));
			ADD_CHANGE_INSTRUCTIONS.accept(list, Localization.translateAndComputeStyle("info.terraqueous.mode_change.scythe"));
		}
		else
		{
			if (isSickle(stack)) list.add(new TranslationTextComponent("info.terraqueous.scythe.small"));
			else
				list.add(new TranslationTextComponent("info.terraqueous.scythe.large"));

			list.add(new TranslationTextComponent("info.dallelin.holdshift"));
		}

		// An empty line is added only when the stack carries enchantments.
		if (!EnchantmentHelper.func_82781_a(stack).isEmpty()) list.add(new StringTextComponent(""));
	}

	/**
	 * Reading the flag also stores false when it is absent, so an unflagged stack counts as the
	 * large form, and the read changes the tag.
	 */
	public static boolean isSickle(ItemStack stack)
	{
		CompoundNBT tag = stack.func_196082_o();
		if (!tag.func_74764_b("sickle")) tag.func_74757_a("sickle", false);
		return tag.func_74767_n("sickle");
	}

	/**
	 * Stores "all" when no mode is present, and fromName also falls back to ALL for unknown text,
	 * so this never returns null.
	 */
	private static HarvestMode getMode(ItemStack stack)
	{
		CompoundNBT tag = stack.func_196082_o();
		if (!tag.func_74764_b("mode")) tag.func_74778_a("mode", HarvestMode.ALL.toString());
		return HarvestMode.fromName(tag.func_74779_i("mode"));
	}

	@Override
	public boolean changeMode(PlayerEntity player, ItemStack stack, boolean clockwise)
	{
		// Null stacks and stacks of other items return false before any tag is written.
		if (stack == null || !(stack.func_77973_b() instanceof ItemScythe)) return false;
		// clockwise is passed as next's left argument, so clockwise runs ALL, TAG, STATE and the
		// other way runs ALL, TYPE, BLOCK.
		HarvestMode mode = getMode(stack).next(clockwise);
		stack.func_196082_o().func_74778_a("mode", mode.toString());

		if (player != null)
		{
			IFormattableTextComponent message = new TranslationTextComponent("info.terraqueous.scythe.modechanged").func_230529_a_(new TranslationTextComponent("info.terraqueous.scythe.mode." + mode));
			// Server players get the text as a GAME_INFO chat packet; any other player gets it
			// through func_145747_a.
			if (player instanceof ServerPlayerEntity) ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SChatPacket(message, ChatType.GAME_INFO, player.func_110124_au()));
			else
				player.func_145747_a(message, player.func_110124_au());
		}
		return true;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand handIn)
	{
		ItemStack stack = player.func_184586_b(handIn);
		// Passes on an empty hand or when func_225608_bj_ is true, so only a plain use toggles the
		// form.
		if (stack.func_190926_b() || player.func_225608_bj_()) return new ActionResult<ItemStack>(ActionResultType.PASS, stack);

		stack.func_196082_o().func_74757_a("sickle", !isSickle(stack));
		return new ActionResult<ItemStack>(ActionResultType.SUCCESS, stack);
	}

	private void doExtraDrops(PlayerEntity player, ItemStack stack, ServerWorld world, BlockPos pos, Block block, BlockState state)
	{
		// Extra drops come only from the large form and only when field_75098_d is unset.
		if (player.field_71075_bZ.field_75098_d || isSickle(stack)) return;

		ResourceLocation resloc = block.getRegistryName();
		// && binds tighter than ||, so the "grass" name test applies only to DoublePlantBlock;
		// every TallGrassBlock matches.
		if (block instanceof TallGrassBlock || block instanceof DoublePlantBlock && resloc != null && resloc.func_110623_a().contains("grass"))
		{
			ItemStack proxy = new ItemStack(Items.field_151097_aZ);
			// The proxy is a plain Items.field_151097_aZ stack carrying the scythe's enchantments,
			// so those enchantments shape the drop roll.
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), proxy);

			// These drops are spawned at pos through Function.dropItem, in addition to whatever
			// the block drops by itself.
			List<ItemStack> extraDrops = Block.func_220077_a(state, world, pos, world.func_175625_s(pos), player, proxy);
			for (ItemStack drop : extraDrops) Function.dropItem(world, pos, drop);
		}
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entityLiving)
	{
		if (!(entityLiving instanceof PlayerEntity)) return false;
		PlayerEntity player = (PlayerEntity) entityLiving;
		Block block = state.func_177230_c();

		if (!player.field_71075_bZ.field_75098_d)
		{
			// An enchanted stack one point from its limit refuses to act, e.g. damage 249 of max
			// 250 gives 250 >= 250; an unenchanted stack goes on.
			if (stack.func_77952_i() + 1 >= stack.func_77958_k() && stack.func_77948_v()) return false;
			// Extra drops for the origin block run before the leaf-or-plant test, so they happen
			// even when no area harvest follows.
			if (world instanceof ServerWorld) doExtraDrops(player, stack, (ServerWorld) world, pos, block, state);
		}

		boolean isLeaf = BlockTags.field_206952_E.func_230235_a_(block);
		boolean isPlant = block instanceof IPlantable;
		if (!(isLeaf || isPlant)) return false;
		// The client returns true here and leaves the area removal to the server.
		if (world.field_72995_K) return true;

		// The reference height is the player's whole-number Y, plus one unless func_225608_bj_ is
		// true; e.g. Y 64.7 gives 65.
		int mobStomach = (int) player.func_226278_cu_() + (player.func_225608_bj_() ? 0 : 1);
		boolean isSickle = isSickle(stack);
		// The sickle cuts only at or above that height and the scythe only at or below it; with
		// reference 65, a sickle refuses a block at 64 and a scythe refuses one at 66.
		if ((isSickle && pos.func_177956_o() < mobStomach) || (!isSickle && pos.func_177956_o() > mobStomach)) return false;

		HarvestMode mode = getMode(stack);
		boolean hasDoneSomething = false;
		// Sickle half-sizes of 1 and 1 give a 3x3x3 box with 26 neighbours; scythe half-sizes of 3
		// and 2 give 7x5x7, which is 244 neighbours.
		byte swingWidth = (byte) (isSickle(stack) ? 1 : 3);
		byte swingDepth = (byte) (isSickle(stack) ? 1 : 2);

		for (int x = -swingWidth; x <= swingWidth; ++x)
			for (int y = -swingDepth; y <= swingDepth; ++y)
				for (int z = -swingWidth; z <= swingWidth; ++z)
				{
					// The origin is skipped because the normal break already handles it.
					if (y == 0 && x == 0 && z == 0) continue;
					BlockPos xyz = pos.func_177982_a(x, y, z);
					BlockState xyzState = world.func_180495_p(xyz);
					Block xyzBlock = xyzState.func_177230_c();
					if (!xyzState.canHarvestBlock(world, xyz, player)) continue;

					boolean doAction = false;
					boolean xyzLeaf = BlockTags.field_206952_E.func_230235_a_(xyzBlock);
					boolean xyzPlant = xyzBlock instanceof IPlantable;

					// A neighbour that is neither leaf nor plant is never cut, whatever the mode.
					if (xyzLeaf || xyzPlant) switch (mode)
					{
						case ALL:
							doAction = true;
							break;
						case TYPE:
							// TYPE matches by category: a leaf beside a broken leaf, or a plant
							// beside a broken plant.
							doAction = (isLeaf && xyzLeaf) || (isPlant && xyzPlant);
							break;
						case BLOCK:
							doAction = xyzBlock == block;
							break;
						case STATE:
							// STATE needs the very same state object as the origin, not just the
							// same block.
							doAction = xyzBlock == block && xyzState == state;
							break;
						case TAG:
							// TAG cuts a neighbour that shares at least one tag with the origin;
							// the inner break leaves only the tag loop.
							Set<ResourceLocation> matches = block.getTags();
							for (ResourceLocation loc : xyzBlock.getTags())
								if (matches.contains(loc))
								{
									doAction = true;
									break;
								}
							break;
					}

					if (doAction)
					{
						if (world instanceof ServerWorld) doExtraDrops(player, stack, (ServerWorld) world, xyz, xyzBlock, xyzState);
						// Only when field_75098_d is unset does func_180657_a run and count toward
						// durability; the removal below happens in either case.
						if (!player.field_71075_bZ.field_75098_d)
						{
							xyzBlock.func_180657_a(world, player, xyz, xyzState, world.func_175625_s(xyz), stack);
							hasDoneSomething = true;
						}
						xyzState.removedByPlayer(world, xyz, player, true, world.func_204610_c(xyz));
					}
				}

		// A whole swing costs one point, however many neighbours fell.
		if (hasDoneSomething) stack.func_222118_a(1, entityLiving, (livingIn) -> livingIn.func_213361_c(EquipmentSlotType.MAINHAND));
		return hasDoneSomething;
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity victim)
	{
		// An enchanted stack within two points of its limit returns true without attacking.
		if (stack.func_77952_i() + 2 >= stack.func_77958_k() && stack.func_77948_v()) return true;
		if (!isSickle(stack)) return super.onLeftClickEntity(stack, player, victim);

		ItemStack offhand = player.func_184592_cb();
		// The two-hand strike needs a sickle-form ItemScythe in the offhand with at least two
		// points left; anything else falls back to the parent attack.
		if (offhand.func_190926_b() || !(offhand.func_77973_b() instanceof ItemScythe) || !isSickle(offhand) || offhand.func_77952_i() + 2 >= offhand.func_77958_k()) return super.onLeftClickEntity(stack, player, victim);

		ItemStack virtual = ItemScythe.newScythe(true);
		// The virtual sickle's field_185302_k level is the offhand's level plus one, e.g. 2
		// becomes 3.
		virtual.func_77966_a(Enchantments.field_185302_k, 1 + EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, offhand));
		boolean hit = ItemToolWithDamageSource.onLeftClickEntity(player, victim, Values.damageScythe, virtual);

		// The offhand takes the wear, and only on a hit while field_75098_d is unset.
		if (hit && !player.field_71075_bZ.field_75098_d)
			offhand.func_222118_a(1, player, (playerIn) -> playerIn.func_213361_c(EquipmentSlotType.OFFHAND));

		return hit;
	}

	@Override
	public void setDamage(ItemStack stack, int damage)
	{
		// Clamps damage to the range 0 to max.
		super.setDamage(stack, MathHelper.func_76125_a(damage, 0, this.getMaxDamage(stack)));
	}

	/**
	 * The filters form a ring that changeMode walks; their lowercase names are stored in the tag
	 * and used in translation keys.
	 */
	private static enum HarvestMode
	{
		ALL, TYPE, BLOCK, STATE, TAG;

		/**
		 * left steps back through the declaration order and otherwise steps forward, wrapping at
		 * both ends; e.g. TAG forward gives ALL.
		 */
		private HarvestMode next(boolean left)
		{
			switch (this)
			{
				case ALL:
					return left ? TAG : TYPE;
				case TYPE:
					return left ? ALL : BLOCK;
				case BLOCK:
					return left ? TYPE : STATE;
				case STATE:
					return left ? BLOCK : TAG;
				case TAG:
					return left ? STATE : ALL;
			}
			return ALL;
		}

		@Override
		public String toString()
		{
			// Locale.ROOT keeps stored names the same on every system locale, which fromName
			// depends on.
			return super.toString().toLowerCase(Locale.ROOT);
		}

		private static HarvestMode fromName(String name)
		{
			// A null or empty name, or one that matches no mode, falls back to ALL.
			if (!Strings.isNullOrEmpty(name)) for (HarvestMode mode : HarvestMode.values())
				if (mode.toString().equals(name)) return mode;

			return ALL;
		}
	}
}
