/*
 * Implements one item that switches between pickaxe, shovel, axe, hoe and weapon modes, plus a
 * BROKEN state, all kept as a lowercase string under the "tool" key of the stack's NBT. Most tool
 * behaviour goes to a fresh stack of the vanilla item tied to the current mode, so harvest levels,
 * speeds, attributes and block use follow that mode. Pickaxe and shovel modes mine a 3x3 plane
 * around the target, and axe mode flood-fills connected tagged blocks. setDamage clamps wear one
 * short of the maximum and marks the stack BROKEN.
 */
package dallelin.terraqueous.common.item;

import com.google.common.base.Strings;
import com.google.common.collect.Multimap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.HoeItem;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.MyDamageSource;
import dallelin.core.common.UseContext;
import dallelin.core.common.item.IToolMode;
import dallelin.core.common.item.ItemToolWithDamageSource;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.render.RenderRegistry;

public class ItemMultiTool extends ItemToolWithDamageSource implements IToolMode {
	public ItemMultiTool(Item.Properties builder) {
		// The damage source comes from Values, and the client-side model override is registered as
		// soon as the item is constructed.
		super(3.0F, -1.0F, ItemTier.DIAMOND, Values.damageMultiTool, builder);
		doLater();
	}

	/**
	 * On the client only, adds a model property named "mode" whose value is the mode's byte (0 for
	 * PICKAXE up to 5 for BROKEN), so the item model can change per mode; on a dedicated server
	 * the lambda never runs.
	 */
	public void doLater() {
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.OVERRIDES.add(Triple.of(this, "mode", (IItemPropertyGetter) (stack, world, entity) -> (float) this.getEnumType(stack).getValue())));
	}

	@Override
	protected boolean func_194125_a(ItemGroup group) {
		// Besides its own group, the item reports itself as belonging to two more vanilla groups,
		// so the fill method below is also called for them.
		return group == ItemGroup.field_78040_i || group == ItemGroup.field_78037_j || super.func_194125_a(group);
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> list) {
		// The item's own group lists one stack per mode, BROKEN included; the two extra groups get
		// only the four tool modes or only the weapon mode.
		if (super.func_194125_a(group))
			for (EnumType type : EnumType.values())
				list.add(newTool(type));
		else if (group == ItemGroup.field_78040_i) {
			list.add(newTool(EnumType.PICKAXE));
			list.add(newTool(EnumType.AXE));
			list.add(newTool(EnumType.SHOVEL));
			list.add(newTool(EnumType.HOE));
		} else if (group == ItemGroup.field_78037_j)
			list.add(newTool(EnumType.WEAPON));
	}

	/**
	 * Builds a stack of the registered multi-tool with the mode written into NBT; the BROKEN
	 * variant is also given maximum damage, which the setDamage override turns into one below
	 * maximum.
	 */
	public static ItemStack newTool(EnumType type) {
		ItemStack stack = new ItemStack(Values.itemMultiTool);
		CompoundNBT nbt = stack.func_196082_o();
		nbt.func_74778_a("tool", type.toString());

		if (type == EnumType.BROKEN)
			stack.func_196085_b(stack.func_77958_k());

		return stack;
	}

	/**
	 * Reading the mode has a side effect: a stack without the "tool" key gets PICKAXE written into
	 * it, and byName also reads any unrecognised stored name as PICKAXE.
	 */
	public static EnumType getEnumType(ItemStack stack) {
		CompoundNBT nbt = stack.func_196082_o();

		if (!nbt.func_74764_b("tool"))
			nbt.func_74778_a("tool", EnumType.PICKAXE.toString());

		return EnumType.byName(nbt.func_74779_i("tool"));
	}

	/**
	 * Writes the mode with no damage or state checks; callers decide when a change is allowed.
	 */
	private ItemStack setType(ItemStack stack, EnumType type) {
		CompoundNBT nbt = stack.func_196082_o();
		nbt.func_74778_a("tool", type.toString());
		return stack;
	}

	@Override
	public boolean changeMode(PlayerEntity player, ItemStack stack, boolean reverse) {
		// Rejects null stacks and stacks of any other item, so the caller gets false and nothing
		// is written.
		if (stack == null || !(stack.func_77973_b() instanceof ItemMultiTool))
			return false;

		EnumType type = getEnumType(stack);

		// A broken tool cannot change mode; every other mode moves one step through next().
		if (type == EnumType.BROKEN)
			return false;

		type = type.next(reverse);
		setType(stack, type);

		return true;
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		// Adds the lowercase mode name to the base translation key, so each mode, broken included,
		// has its own name entry.
		return super.func_77658_a() + "." + getEnumType(stack).toString();
	}

	/**
	 * Maps each mode to a fixed vanilla item whose behaviour the tool borrows; BROKEN has no case
	 * of its own and falls to the default item.
	 */
	private Item getToolTypeItem(ItemStack stack) {
		switch (getEnumType(stack)) {
			case AXE:
				return Items.field_151056_x;
			case HOE:
				return Items.field_151012_L;
			case PICKAXE:
				return Items.field_151046_w;
			case SHOVEL:
				return Items.field_151047_v;
			case WEAPON:
				return Items.field_151048_u;
			default:
				return Items.field_151055_y;
		}
	}

	/**
	 * A new stack is built on every call, so no state carries over between delegated calls.
	 */
	private ItemStack getToolTypeStack(ItemStack stack) {
		return new ItemStack(getToolTypeItem(stack));
	}

	@Override
	public boolean canHarvestBlock(ItemStack stack, BlockState state) {
		return getToolTypeItem(stack).func_150897_b(state);
	}

	@Override
	public float func_150893_a(ItemStack stack, BlockState state) {
		ItemStack tool = getToolTypeStack(stack);
		// Mining speed is the delegate item's speed times 1.5; for example, a block the delegate
		// mines at 8.0 is mined at 12.0.
		return tool.func_77973_b().func_150893_a(tool, state) * 1.5F;
	}

	/**
	 * Tool type used to make sure hoe mode reports itself as a hoe.
	 */
	private static final ToolType toolTypeHoe = ToolType.get("hoe");

	@Override
	public Set<ToolType> getToolTypes(ItemStack stack) {
		ItemStack tool = getToolTypeStack(stack);
		Set<ToolType> toolTypes = tool.func_77973_b().getToolTypes(tool);

		// If the delegate hoe does not already list the hoe type, a copy of its set is extended
		// rather than adding to the set it returned.
		if (tool.func_77973_b() instanceof HoeItem && !toolTypes.contains(toolTypeHoe)) {
			Set<ToolType> set = new HashSet<>(toolTypes);
			set.add(toolTypeHoe);
			return set;
		}

		return toolTypes;
	}

	@Override
	public int func_77619_b() {
		// Enchantability is fixed to the iron tier's value, whatever the mode.
		return ItemTier.IRON.func_200927_e();
	}

	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		// Any item that has one of three forge tags (iron ingots, burnium gems or endimium gems)
		// repairs the tool; an empty repair stack never does.
		if (!repair.func_190926_b()) {
			Item item = repair.func_77973_b();
			for (ResourceLocation location : item.getTags()) {
				if (location.func_110624_b().equals("forge")) {
					String path = location.func_110623_a();
					if (path.equals("ingots/iron") || path.equals("gems/burnium") || path.equals("gems/endimium")) return true;
				}
			}
		}
		return false;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
		// Attack damage and speed modifiers change with the mode, since they are read from the
		// delegate item for the given slot.
		return getToolTypeStack(stack).func_111283_C(slot);
	}

	@Override
	public int getHarvestLevel(ItemStack stack, ToolType toolType, PlayerEntity player, BlockState state) {
		ItemStack tool = getToolTypeStack(stack);
		// The harvest level for each tool type is the delegate's, queried with a stack of that
		// item and not the multi-tool.
		return tool.func_77973_b().getHarvestLevel(tool, toolType, player, state);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		// A right-click on a block is replayed through the mode's vanilla item at one or nine
		// positions; the result stays PASS unless a replayed use succeeds.
		ActionResultType toolResult = ActionResultType.PASS;
		PlayerEntity player = context.func_195999_j();

		if (player != null) {
			Hand hand = context.func_221531_n();
			ItemStack heldItem = player.func_184586_b(hand);

			if (!heldItem.func_190926_b()) {
				ItemStack tool = getToolTypeStack(heldItem);
				Direction direction = context.func_196000_l();
				// The position handed to the replayed uses is the clicked position moved one step
				// against the hit face, paired with that same face in Function.fakeMOP.
				BlockPos pos = context.func_195995_a().func_177972_a(direction.func_176734_d());

				// Sneaking, or AXE mode, uses the delegate just once instead of across the 3x3
				// grid.
				if (player.func_225608_bj_() || getEnumType(heldItem) == EnumType.AXE) {
					toolResult = tool.func_77973_b().func_195939_a(new UseContext(context.func_195991_k(), player, hand, tool, Function.fakeMOP(pos, direction)));
				} else {
					// Walks a 3x3 grid in the plane of the hit face: row and col each run from -1
					// to 1, mapped onto X/Z for up or down faces, X/Y for north or south, and Y/Z
					// for east or west; the centre cell is pos itself.
					BlockPos.Mutable sPos = new BlockPos.Mutable();

					for (byte row = -1; row < 2; row++)
						for (byte col = -1; col < 2; col++) {
							if (row == 0 && col == 0)
								sPos.func_181079_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
							else
								switch (direction) {
									case DOWN:
									case UP:
										sPos.func_181079_c(pos.func_177958_n() + row, pos.func_177956_o(), pos.func_177952_p() + col);
										break;
									case NORTH:
									case SOUTH:
										sPos.func_181079_c(pos.func_177958_n() + row, pos.func_177956_o() + col, pos.func_177952_p());
										break;
									case EAST:
									case WEST:
										sPos.func_181079_c(pos.func_177958_n(), pos.func_177956_o() + row, pos.func_177952_p() + col);
									default:
										break;
								}

							// Each cell gets its own use context, and one successful cell is
							// enough to report SUCCESS for the whole click.
							ActionResultType resultType = tool.func_77973_b().func_195939_a(new UseContext(context.func_195991_k(), player, hand, tool, Function.fakeMOP(sPos, direction)));
							if (resultType.func_226246_a_())
								toolResult = ActionResultType.SUCCESS;
						}
				}
			}
		}

		return toolResult;
	}

	@Override
	public float getBreakSpeed(ItemStack stack, PlayerEntity player, BlockState state, float original, BlockPos pos) {
		World world = player.func_130014_f_();
		EnumType type = getEnumType(stack);

		// Only pickaxe and shovel modes slow down for area mining here; other modes, sneaking, or
		// a centre block the tool is not effective on keep the normal speed.
		if (type != EnumType.PICKAXE && type != EnumType.SHOVEL)
			return original;
		else if (player.func_225608_bj_() || !this.isToolEffective(world, pos, world.func_180495_p(pos), stack, player))
			return original;

		List<BlockPos> blockPosList = getBlocksToHarvest(stack, player, pos);
		if (blockPosList.isEmpty()) return original;

		// Averages speed over all the blocks to be broken, weighted by hardness, then divides by
		// 0.75 of the extra block count. Example: original 8 and eight neighbours, each with speed
		// 8 and hardness 1.5, give 72 / 13.5 * 1.5 = 8, then 8 / 6 ≈ 1.33.
		float baseHardness = state.func_185887_b(world, pos);
		float blockSpeed = original, blockHardness = baseHardness;

		for (BlockPos sPos : blockPosList) {
			BlockState sState = world.func_180495_p(sPos);
			blockSpeed += player.getDigSpeed(sState, sPos);
			blockHardness += sState.func_185887_b(world, sPos);
		}

		return (blockSpeed / blockHardness * baseHardness) / (blockPosList.size() * 0.75F);
	}

	private List<BlockPos> getBlocksToHarvest(ItemStack stack, PlayerEntity player, BlockPos pos) {
		World world = player.func_130014_f_();
		List<BlockPos> blockPosList = new ArrayList<>();
		BlockPos.Mutable sPos = new BlockPos.Mutable(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

		if (getEnumType(stack) == EnumType.AXE) {
			// Axe mode does a breadth-first flood fill over all 26 neighbours of each queued
			// position, accepting editable, non-air blocks in the block tag checked below;
			// processed remembers the packed positions already tested.
			List<Long> processed = new ArrayList<>();
			ArrayDeque<BlockPos> queue = new ArrayDeque<>();
			queue.add(pos);

			// The size check runs once per dequeued position, and one position can add up to 26
			// entries, so the list can end slightly above 512.
			while (!queue.isEmpty() && blockPosList.size() <= 512) {
				BlockPos qPos = queue.peekFirst();

				for (byte x = -1; x < 2; x++)
					for (byte z = -1; z < 2; z++)
						for (byte y = -1; y < 2; y++) {
							if (x == 0 && y == 0 && z == 0) continue;

							sPos.func_181079_c(qPos.func_177958_n() + x, qPos.func_177956_o() + y, qPos.func_177952_p() + z);
							Long posKey = sPos.func_218275_a();

							if (processed.contains(posKey))
								continue;
							else if (!processed.add(posKey))
								continue;

							if (
									player.func_175151_a(sPos, Direction.UP, stack)
											&& !world.func_175623_d(sPos)
											&& BlockTags.field_200031_h.func_230235_a_(world.func_180495_p(sPos).func_177230_c())
							) {
								// Immutable copies are stored because sPos is reused for every
								// neighbour.
								blockPosList.add(sPos.func_185334_h());
								queue.add(sPos.func_185334_h());
							}
						}

				// The head is removed only after its neighbours are scanned, since peekFirst left
				// it in place.
				queue.removeFirst();
			}

		} else {
			// Other modes ray-trace from the player, ignoring fluids, to learn which face is being
			// mined, then take the 3x3 plane across that face without its centre; if no block is
			// hit, nothing is added.
			RayTraceResult hitResult = func_219968_a(world, player, RayTraceContext.FluidMode.NONE);

			if (hitResult instanceof BlockRayTraceResult) {
				Direction facing = ((BlockRayTraceResult) hitResult).func_216354_b();

				for (byte row = -1; row < 2; row++)
					for (byte col = -1; col < 2; col++) {
						if (row == 0 && col == 0)
							continue;

						switch (facing) {
							case DOWN:
							case UP:
								sPos.func_181079_c(pos.func_177958_n() + row, pos.func_177956_o(), pos.func_177952_p() + col);
								break;
							case NORTH:
							case SOUTH:
								sPos.func_181079_c(pos.func_177958_n() + row, pos.func_177956_o() + col, pos.func_177952_p());
								break;
							case EAST:
							case WEST:
								sPos.func_181079_c(pos.func_177958_n(), pos.func_177956_o() + row, pos.func_177952_p() + col);
								break;
							default:
								continue;
						}

						// A neighbour is kept only if the player may edit it, it is not air, and
						// the current mode is effective on it.
						if (player.func_175151_a(sPos, facing, stack) && !world.func_175623_d(sPos) && this.isToolEffective(world, sPos, player.func_130014_f_().func_180495_p(sPos), stack, player))
							blockPosList.add(sPos.func_185334_h());
					}
			}
		}

		return blockPosList;
	}

	// *** HARVEST / DAMAGE ***

	@Override
	public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
		// Runs after the player breaks a block: it charges one point of wear for blocks with
		// positive hardness, then, in mining modes on the server, breaks the extra blocks too. A
		// BROKEN tool returns false and does nothing.
		EnumType type = getEnumType(stack);

		if (type == EnumType.BROKEN)
			return false;

		float baseHardness = state.func_185887_b(world, pos);
		if (baseHardness > 0.0)
			stack.func_222118_a(1, entity, livingEntity -> livingEntity.func_213361_c(EquipmentSlotType.MAINHAND));

		// If that wear broke the tool, the count goes back to one and damage is set one short of
		// maximum through the base setDamage, so a single BROKEN stack remains.
		if (getEnumType(stack) == EnumType.BROKEN) {
			stack.func_190920_e(1);
			super.setDamage(stack, getMaxDamage(stack) - 1);
		}

		// Area breaking is limited to pickaxe, shovel and axe modes, runs only on the server, and
		// only for a server player.
		if (type != EnumType.PICKAXE && type != EnumType.SHOVEL && type != EnumType.AXE || world.field_72995_K || !(entity instanceof ServerPlayerEntity))
			return true;

		ServerPlayerEntity player = (ServerPlayerEntity) entity;
		// Sneaking, or an origin block the mode is not effective on, breaks just the one block.
		if (player.func_225608_bj_() || !this.isToolEffective(world, pos, world.func_180495_p(pos), stack, player))
			return true;

		List<BlockPos> blockPosList = getBlocksToHarvest(stack, player, pos);
		if (blockPosList.isEmpty())
			return true;

		// Every extra block with positive hardness moves counter up, and wear is charged when it
		// reaches a multiple of 3; since counting starts at 1, the 2nd, 5th, 8th and so on hard
		// blocks each cost one point.
		int counter = 1;
		for (BlockPos sPos : blockPosList) {
			// Stops partway once the tool has become BROKEN, with the same count and damage reset
			// as above.
			if (getEnumType(stack) == EnumType.BROKEN) {
				stack.func_190920_e(1);
				super.setDamage(stack, getMaxDamage(stack) - 1);
				return true;
			}

			BlockState sState = world.func_180495_p(sPos);
			// The break event is fired for each block; -1 means it was cancelled.
			int exp = ForgeHooks.onBlockBreakEvent(world, player.field_71134_c.func_73081_b(), player, sPos);

			if (exp != -1) {
				if (sState.func_185887_b(world, sPos) > 0.0) {
					counter++;
					if (counter % 3 == 0)
						stack.func_222118_a(1, entity, livingEntity -> livingEntity.func_213361_c(EquipmentSlotType.MAINHAND));
				}

				// The tile entity is fetched before removal so that harvestBlock still receives it
				// afterwards.
				TileEntity sTile = world.func_175625_s(sPos);

				// Creative players remove blocks with no drops or experience.
				if (player.field_71075_bZ.field_75098_d) {
					removeBlock(world, sPos, player, false);
				} else {
					// Drops come only from blocks the player can harvest, and harvestBlock is
					// given a copy of the tool stack.
					boolean harvest = sState.canHarvestBlock(world, sPos, player);
					boolean removed = removeBlock(world, sPos, player, harvest);

					if (removed && harvest)
						sState.func_177230_c().func_180657_a(world, player, sPos, sState, sTile, stack.func_77946_l());

					// Experience from the break event is spawned only when the block was removed
					// and the world is a server world.
					if (removed && exp > 0 && world instanceof ServerWorld)
						state.func_177230_c().func_180637_b((ServerWorld) world, sPos, exp);
				}
			}
		}

		return true;
	}

	/**
	 * Follows the player removal sequence: removedByPlayer with the current fluid state, then the
	 * block's destroy callback only if removal succeeded.
	 */
	private boolean removeBlock(World world, BlockPos pos, PlayerEntity player, boolean canHarvest) {
		BlockState state = world.func_180495_p(pos);
		boolean removed = state.removedByPlayer(world, pos, player, canHarvest, world.func_204610_c(pos));
		if (removed)
			state.func_177230_c().func_176206_d(world, pos, state);
		return removed;
	}

	/**
	 * Unbreakable blocks (negative hardness) never count. Otherwise the mode's vanilla item must
	 * mine the block faster than speed 1.0 and reach its required harvest level for at least one
	 * of its tool types; a delegate with no tool types is never effective.
	 */
	private boolean isToolEffective(World world, BlockPos pos, BlockState state, ItemStack stack, PlayerEntity player) {
		if (state.func_185887_b(world, pos) < 0.0F)
			return false;

		ItemStack tool = getToolTypeStack(stack);
		for (ToolType type : tool.getToolTypes())
			if (tool.func_150997_a(state) > 1.0F && getHarvestLevel(stack, type, player, state) >= state.getHarvestLevel())
				return true;

		return false;
	}

	@Override
	public void setDamage(ItemStack stack, int damage) {
		// Lowering damage on a BROKEN tool returns it to PICKAXE mode. Damage that would leave
		// less than one point is clamped: with a maximum of 100, damage of 100 or more becomes 99
		// and the mode becomes BROKEN.
		if (damage < this.getDamage(stack) && getEnumType(stack) == EnumType.BROKEN)
			setType(stack, EnumType.PICKAXE);
		if (this.getMaxDamage(stack) - damage < 1) {
			damage = this.getMaxDamage(stack) - 1;
			setType(stack, EnumType.BROKEN);
		}
		super.setDamage(stack, damage);
	}

	@Override
	protected float getBonusDamage(PlayerEntity player, Entity victim, MyDamageSource source, float damage, float bonusDamage) {
		ItemStack stack = player.func_184614_ca();

		// Only WEAPON mode held in the main hand adds a bonus, one third of the base damage; for
		// example, 9 damage adds 3.
		return bonusDamage + (stack.func_190926_b() || stack.func_77973_b() != this || getEnumType(stack) != EnumType.WEAPON ? 0.0F : damage / 3.0F);
	}

	@Override
	protected void postHurtEntity(PlayerEntity player, Entity victim, MyDamageSource source) {
		ItemStack stack = player.func_184614_ca();

		if (!stack.func_190926_b() && stack.func_77973_b() == this) {
			EnumType type = getEnumType(stack);
			// Weapon, pickaxe and axe modes set the victim on fire for 4 seconds before the base
			// post-hit handling runs.
			if (type == EnumType.WEAPON || type == EnumType.PICKAXE || type == EnumType.AXE)
				victim.func_70015_d(4);
		}

		super.postHurtEntity(player, victim, source);
	}

	// *** TOOLTIP ***

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flagIn) {
		// A BROKEN tool shows no mode-change hint, since changeMode refuses it.
		if (getEnumType(stack) != EnumType.BROKEN)
			ADD_CHANGE_INSTRUCTIONS.accept(list, Localization.translateAndComputeStyle("info.terraqueous.mode_change.multitool"));
	}

	/**
	 * Modes of the multi-tool; value is the number exposed through the "mode" model property.
	 */
	public enum EnumType {
		PICKAXE(0),
		SHOVEL(1),
		AXE(2),
		HOE(3),
		WEAPON(4),
		BROKEN(5);

		private final byte value;

		EnumType(int value) {
			this.value = (byte) value;
		}

		public byte getValue() {
			return value;
		}

		/**
		 * Forward order is PICKAXE, SHOVEL, AXE, HOE, WEAPON and back to PICKAXE; reverse walks it
		 * the other way, and BROKEN maps to itself.
		 */
		private EnumType next(boolean reverse) {
			switch (this) {
				case AXE:
					return reverse ? EnumType.SHOVEL : EnumType.HOE;
				case HOE:
					return reverse ? EnumType.AXE : EnumType.WEAPON;
				case PICKAXE:
					return reverse ? EnumType.WEAPON : EnumType.SHOVEL;
				case SHOVEL:
					return reverse ? EnumType.PICKAXE : EnumType.AXE;
				case WEAPON:
					return reverse ? EnumType.HOE : EnumType.PICKAXE;
				case BROKEN:
					return EnumType.BROKEN;
				default:
					return EnumType.PICKAXE;
			}
		}

		@Override
		public String toString() {
			return this.name().toLowerCase(Locale.ROOT);
		}

		private static EnumType[] array;
		private static final Map<String, EnumType> map = new HashMap<>();

		/**
		 * Case-sensitive match against the lowercase names; null, empty or unknown input gives
		 * PICKAXE.
		 */
		public static EnumType byName(String name) {
			if (!Strings.isNullOrEmpty(name))
				for (EnumType mode : values())
					if (mode.toString().equals(name))
						return mode;

			return EnumType.PICKAXE;
		}
	}
}
