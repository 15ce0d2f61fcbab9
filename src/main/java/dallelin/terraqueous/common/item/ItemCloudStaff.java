/*
 * Water-powered staff that stores water in its stack tag under "Fluid", next to a "mode" string
 * that picks which block it makes. Right-click first tries to refill from a water source or fluid
 * handler. If that does nothing, it spends water to place vapor or a cloud in the chosen mode.
 * Breaking cloud or vapor blocks with it refunds water. getTag sets a default mode before any read
 * or write, and getFluid/setFluid convert between the tag and FluidStack objects for every water
 * change made here.
 */
package dallelin.terraqueous.common.item;

import com.google.common.base.Strings;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.IBucketPickupHandler;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.ToolItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.item.IToolMode;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.block.BlockClouds;

public class ItemCloudStaff extends ToolItem implements IToolMode
{
	/**
	 * Capability with capacity maxCharge that accepts only water and returns empty from both drain
	 * methods, so other handlers can fill the staff but never empty it.
	 */
	public static class CloudStaffFluidHandlerItemStack extends FluidHandlerItemStack
	{
		public CloudStaffFluidHandlerItemStack(ItemStack container)
		{
			super(container, maxCharge);
		}

		@Override
		public boolean canFillFluidType(FluidStack fluid)
		{
			return fluid != null && fluid.getFluid().equals(Fluids.field_204546_a);
		}

		@Override
		public FluidStack drain(FluidStack resource, FluidAction action)
		{
			return FluidStack.EMPTY;
		}

		@Override
		public FluidStack drain(int maxDrain, FluidAction action)
		{
			return FluidStack.EMPTY;
		}

		@Override
		public boolean canDrainFluidType(FluidStack fluid)
		{
			return false;
		}
	}

	/**
	 * Capacity in millibuckets: 1024 buckets of 1000 each, i.e. 1,024,000.
	 */
	private static final int maxCharge = 1024 * 1000;

	public ItemCloudStaff(Properties builder)
	{
		super(0, 0, ItemTier.GOLD, Sets.newHashSet(), builder);
		doLater();
	}

	public void doLater()
	{
		// Client only: adds a "mode" item property whose value is the stack's mode byte (0–3) to
		// RenderRegistry.OVERRIDES. The nested lambda keeps the client-side class from loading on
		// a server.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.OVERRIDES.add(Triple.of(this, "mode", (IItemPropertyGetter) (stack, world, entity) -> getEnumMode(stack).getValue())));
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> list)
	{
		if (this.func_194125_a(group))
		{
			// The tab gets an empty LIGHT staff and then the same staff filled to maxCharge. The
			// copy is added first because setFluid afterwards changes the original stack.
			ItemStack stack = newTool(EnumMode.LIGHT, false);
			list.add(stack.func_77946_l());
			setFluid(stack, new FluidStack(Fluids.field_204546_a, ItemCloudStaff.maxCharge));
			list.add(stack);
		}
	}

	/**
	 * With base_fill the staff holds enough water for eight blocks of the mode, e.g. DENSE gets
	 * 4*1000*8 = 32,000 mB and VAPOR gets 2,000 mB.
	 */
	public static ItemStack newTool(EnumMode mode, boolean base_fill)
	{
		ItemStack stack = setType(new ItemStack(Values.itemCloudStaff), mode);

		if (base_fill)
			setFluid(stack, new FluidStack(Fluids.field_204546_a, (int) (mode.getMultiplier() * 1000 * 8)));

		return stack;
	}

	public boolean func_77616_k(ItemStack stack)
	{
		return false;
	}

	@Override
	public float func_150893_a(ItemStack stack, BlockState state)
	{
		// Only cloud blocks get the tier's mining speed
		return CloudAPI.isCloud(state) ? field_77864_a : 1f;
	}

	@Nonnull
	private static CompoundNBT getTag(@Nonnull ItemStack stack)
	{
		// Writing "light" when no mode is present makes a fresh stack read as LIGHT; without it
		// byName would get an empty string and fall back to VAPOR.
		CompoundNBT nbtTag = stack.func_196082_o();

		if (!nbtTag.func_74764_b("mode"))
			nbtTag.func_74778_a("mode", EnumMode.LIGHT.toString());

		return nbtTag;
	}

	// -------------------- MODE --------------------

	public enum EnumMode
	{
		/**
		 * value is the byte exposed to the model property, multiplier is buckets of water per
		 * placed block, and tooltip is a translation key.
		 */
		VAPOR(0, 1D / 4D, "block.terraqueous.vapor_block"),
		LIGHT(1, 1, "block.terraqueous.light_cloud"),
		DENSE(2, 4, "block.terraqueous.dense_cloud"),
		STORM(3, 16, "block.terraqueous.storm_cloud");

		private final byte value;
		private final double multiplier;
		private final String tooltip;

		private EnumMode(int value, double multiplier, String tooltip)
		{
			this.value = (byte) value;
			this.multiplier = multiplier;
			this.tooltip = tooltip;
		}

		public byte getValue()
		{
			return this.value;
		}

		public double getMultiplier()
		{
			return this.multiplier;
		}

		public String getTooltip()
		{
			return this.tooltip;
		}

		/**
		 * Forward cycle is LIGHT→DENSE→STORM→VAPOR→LIGHT; reverse walks it backwards.
		 */
		private EnumMode next(boolean reverse)
		{
			switch (this)
			{
			case LIGHT:
				return reverse ? VAPOR : DENSE;
			case DENSE:
				return reverse ? LIGHT : STORM;
			case STORM:
				return reverse ? DENSE : VAPOR;
			case VAPOR:
				return reverse ? STORM : LIGHT;
			default:
				return VAPOR;
			}
		}

		@Override
		public String toString()
		{
			// The lower-case name is the form stored in NBT and matched by byName.
			return this.name().toLowerCase(Locale.ROOT);
		}

		/**
		 * Null, empty or unknown names all yield VAPOR.
		 */
		public static EnumMode byName(String name)
		{
			if (!Strings.isNullOrEmpty(name))
				for (EnumMode mode : EnumMode.values())
					if (mode.toString().equals(name))
						return mode;

			return VAPOR;
		}
	}

	public static EnumMode getEnumMode(ItemStack stack)
	{
		return EnumMode.byName(getTag(stack).func_74779_i("mode"));
	}

	private static ItemStack setType(ItemStack stack, EnumMode type)
	{
		getTag(stack).func_74778_a("mode", type.toString());
		return stack;
	}

	@Override
	public boolean changeMode(PlayerEntity player, ItemStack stack, boolean reverse)
	{
		// Rejects empty stacks and other items so the mode key is never written onto them.
		if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemCloudStaff)) return false;
		setType(stack, getEnumMode(stack).next(reverse));
		return true;
	}

	// -------------------- FUNCTION --------------------

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		// Two phases: a refill attempt, then, only if the result is still PASS, a placement
		// attempt.
		ActionResultType toolResult = ActionResultType.PASS;
		PlayerEntity player = context.func_195999_j();

		if (player != null)
		{
			Hand hand = context.func_221531_n();
			ItemStack heldItem = player.func_184586_b(hand);

			if (!heldItem.func_190926_b())
			{
				World world = context.func_195991_k();
				Direction facing = context.func_196000_l();

				// Water
				FluidStack fluidStack = getFluid(heldItem);

				// Refilling is skipped while sneaking or when already full, so a sneaking player
				// goes straight to placing.
				if (!player.func_225608_bj_() && (fluidStack.isEmpty() || fluidStack.getAmount() < ItemCloudStaff.maxCharge))
				{
					// figure out how much we can drain
					BlockRayTraceResult raytraceresult = ItemCloudStaff.func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY);

					// The ray trace stops only at source blocks, and the player must be allowed to
					// edit the hit position.
					if (raytraceresult != null && raytraceresult.func_216346_c() == RayTraceResult.Type.BLOCK && player.func_175151_a(raytraceresult.func_216350_a(), facing, heldItem))
					{
						BlockPos pos = raytraceresult.func_216350_a();
						BlockState state = world.func_180495_p(pos);

						// At most one bucket, capped by free room: holding 1,023,500 mB asks for
						// 500.
						FluidStack wanted = new FluidStack(Fluids.field_204546_a, fluidStack.isEmpty() ? 1000 : Math.min(1000, ItemCloudStaff.maxCharge - fluidStack.getAmount()));
						AtomicReference<FluidStack> drained = new AtomicReference<>(FluidStack.EMPTY);

						// Picking up a water source removes it and credits the requested amount.
						if (state.func_177230_c() instanceof IBucketPickupHandler && world.func_204610_c(pos).func_206886_c() == Fluids.field_204546_a)
						{
							Fluid fluid = ((IBucketPickupHandler) state.func_177230_c()).func_204508_a(world, pos, state);

							if (fluid != Fluids.field_204541_a)
								drained.set(new FluidStack(Fluids.field_204546_a, wanted.getAmount()));
						}

						// Only when bucket pickup gave nothing, the block's fluid handler on the
						// hit face is simulated first and drained for real only if the simulation
						// returned something.
						if (drained.get() == FluidStack.EMPTY)
						{
							FluidUtil.getFluidHandler(world, pos, raytraceresult.func_216354_b()).ifPresent(fluidHandler -> {
								if (fluidHandler.drain(wanted, IFluidHandler.FluidAction.SIMULATE) != FluidStack.EMPTY)
									drained.set(fluidHandler.drain(wanted, IFluidHandler.FluidAction.EXECUTE));
							});
						}

						// if one of these methods succeeded in draining some water, fill it
						if (drained.get() != FluidStack.EMPTY)
						{
							if (!fluidStack.isEmpty())
								fluidStack.grow(drained.get().getAmount());
							else
							{
								// wanted is reused as the new stack, with its amount replaced by
								// what was actually drained.
								fluidStack = wanted;
								fluidStack.setAmount(drained.get().getAmount());
							}

							player.func_184185_a(SoundEvents.field_187630_M, 1, 1);
							setFluid(heldItem, fluidStack);
							toolResult = ActionResultType.SUCCESS;
						}

					}
				}

				// Clouds
				if (toolResult == ActionResultType.PASS && (player.field_71075_bZ.field_75098_d || ItemCloudStaff.getBlockCount(heldItem) >= 1))
				{
					// Placement needs creative mode or at least one whole block's worth of water
					// for the current mode.
					EnumMode mode = getEnumMode(heldItem);
					BlockState state = null;

					// VAPOR maps to the water vapor block and the other modes to their CloudType.
					// An unregistered block leaves state null and nothing is placed.
					if (mode == EnumMode.VAPOR)
					{
						if (Values.blockWaterVapor != null)
							state = Values.blockWaterVapor.func_176223_P();
					}
					else
					{
						if (!Values.blockClouds.isEmpty())
						{
							CloudAPI.CloudType cloudType = null;
							switch (mode)
							{
							case LIGHT:
								cloudType = CloudAPI.CloudType.LIGHT;
								break;
							case DENSE:
								cloudType = CloudAPI.CloudType.DENSE;
								break;
							case STORM:
								cloudType = CloudAPI.CloudType.STORM;
								break;
							default:
								break;
							}

							if (cloudType != null)
							{
								Block block = Values.blockClouds.get(cloudType);

								if (block != null)
									state = block.func_176223_P();
							}
						}
					}

					if (state != null && (player.field_71075_bZ.field_75098_d || !fluidStack.isEmpty()))
					{
						BlockPos pos = context.func_195995_a();
						boolean placed = false;

						// A target below y=0 at x=0, z=0 is handled as clicking air: the block
						// goes in front of the player via getAirPos and the hand swings. Otherwise
						// it goes on the clicked face.
						if (pos.func_177956_o() < 0 && pos.func_177958_n() == 0 && pos.func_177952_p() == 0)
						{
							pos = getAirPos(player);
							player.func_184609_a(hand);
						}
						else
							pos = pos.func_177972_a(facing);

						// Places only into an air position the player may edit; the sound plays
						// before setBlock.
						if (world.func_175623_d(pos) && player.func_175151_a(pos, facing, heldItem))
						{
							world.func_184133_a(player, pos, state.func_215695_r().func_185841_e(), SoundCategory.BLOCKS, 1F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
							placed = Function.setBlock(world, pos, state, true);
						}

						if (placed)
						{
							// Creative placement is free; otherwise each block costs
							// 1000*multiplier mB, e.g. STORM 16,000 and VAPOR 250.
							if (!player.field_71075_bZ.field_75098_d)
							{
								fluidStack.shrink((int) (1000 * mode.getMultiplier()));
								setFluid(heldItem, fluidStack);
							}

							toolResult = ActionResultType.SUCCESS;
						}
					}
				}
			}
		}

		return toolResult;
	}

	private BlockPos getAirPos(PlayerEntity player)
	{
		int posX = 0, posZ = 0;
		// Pitch is split into 30° steps and negated: looking straight up (pitch -90) gives
		// -floor(-2.5) = 3, level gives 0, and straight down gives -3.
		int camY = -MathHelper.func_76128_c((player.field_70125_A * (6F / 180F)) + 0.5D);
		// Yaw is split into twelve 30° sectors. The remainder can be negative, which the loop
		// below wraps into 0–11. Example: yaw 90 gives floor(3.5) = 3, which maps to offset (-2,
		// 0).
		int camX = MathHelper.func_76128_c((player.field_70177_z * (12F / 360F)) + 0.5D) % 12;

		// Looking straight up or down uses no horizontal offset and a vertical offset of ±2
		// instead of ±3.
		if (camY == 3 || camY == -3)
		{
			posX = 0;
			posZ = 0;
			camY = camY == 3 ? 2 : -2;
		}
		else
		{
			while (camX < 0)
				camX += 12;

			// offset in front of the player for each of the 12 yaw sectors
			switch (camX)
			{
			case 0:
				posX += 0;
				posZ += 2;
				break;
			case 1:
				posX += -1;
				posZ += 2;
				break;
			case 2:
				posX += -2;
				posZ += 1;
				break;
			case 3:
				posX += -2;
				posZ += 0;
				break;
			case 4:
				posX += -2;
				posZ += -1;
				break;
			case 5:
				posX += -1;
				posZ += -2;
				break;
			case 6:
				posX += 0;
				posZ += -2;
				break;
			case 7:
				posX += 1;
				posZ += -2;
				break;
			case 8:
				posX += 2;
				posZ += -1;
				break;
			case 9:
				posX += 2;
				posZ += 0;
				break;
			case 10:
				posX += 2;
				posZ += +1;
				break;
			case 11:
				posX += 1;
				posZ += 2;
				break;
			default:
				break;
			}

			if (camY == -2 || camY == 2)
			{ // Camera is looking steeply up or down, pull the position closer
				// For steep pitch, the horizontal parts of the offset move one block toward the
				// player, e.g. sector 3 (-2, 0) becomes (-1, 0).
				posX = (camX >= 2 && camX <= 4) ? posX + 1 : (camX >= 8 && camX <= 10) ? posX - 1 : posX;
				posZ = (camX >= 5 && camX <= 7) ? posZ + 1 : (camX > 1 && camX != 11) ? posZ : posZ - 1;
			}
		}

		int[] blockXZ = Function.getBlockXZ(player.func_226277_ct_(), player.func_226281_cx_());
		// The height is the player's y truncated, plus camY, plus 1, so a player at y=64.0 looking
		// level gets y=65.
		return new BlockPos(blockXZ[0] + posX, (int) player.func_226278_cu_() + camY + 1, blockXZ[1] + posZ);
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity)
	{
		// Any non-empty stack returns true, whether or not the block gave water back.
		if (!stack.func_190926_b())
		{
			int amount = 0;

			if (state.func_177230_c() instanceof BlockClouds)
				amount = (int) Math.pow(4, ((BlockClouds) state.func_177230_c()).getCloud().ordinal()) * 1000;
			else if (state.func_177230_c().equals(Values.blockWaterVapor))
				amount = 250;

			if (amount > 0)
			{
				FluidStack fluidStack = getFluid(stack);

				if (fluidStack.isEmpty())
					fluidStack = new FluidStack(Fluids.field_204546_a, amount);
				else if (fluidStack.getAmount() + amount <= ItemCloudStaff.maxCharge)
					fluidStack.grow(amount);
				else
					fluidStack = null;

				if (fluidStack != null)
				{
					// Creative players keep their water unchanged, but the block is still removed.
					if (!(entity instanceof PlayerEntity) || !((PlayerEntity) entity).field_71075_bZ.field_75098_d)
						setFluid(stack, fluidStack);

					world.func_217377_a(pos, false);
				}
			}

			return true;
		}

		return false;
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt)
	{
		// Empty stacks get no fluid capability.
		return stack.func_190926_b() ? null : new CloudStaffFluidHandlerItemStack(stack);
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack)
	{
		return true;
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack)
	{
		FluidStack fluidStack = getFluid(stack);
		int amount = fluidStack.isEmpty() ? 0 : fluidStack.getAmount();
		// The bar shows missing water: full gives 0, empty gives 1, and 512,000 mB gives 0.5.
		return 1D - ((double) amount / (double) ItemCloudStaff.maxCharge);
	}

	@Override
	public int getRGBDurabilityForDisplay(ItemStack stack)
	{
		return 0x2061BA;
	}

	@Override
	public boolean hasContainerItem(ItemStack stack)
	{
		return true;
	}

	@Override
	public ItemStack getContainerItem(ItemStack stack)
	{
		// Used as a container, the staff pays eight blocks' worth for its mode (LIGHT 8,000 mB).
		// This changes the passed-in stack's tag, then returns a copy of it.
		if (!stack.func_190926_b())
		{
			EnumMode mode = getEnumMode(stack);
			FluidStack fluidStack = getFluid(stack);

			if (!fluidStack.isEmpty())
			{
				fluidStack.shrink((int) (mode.getMultiplier() * 1000 * 8));
				// A cost larger than the stored amount leaves a zero or negative amount, which
				// removes the fluid entry instead of storing it.
				setFluid(stack, fluidStack.getAmount() > 0 ? fluidStack : null);
			}
		}

		return stack.func_77946_l();
	}

	// -------------------- FLUID --------------------

	@Nonnull
	private static FluidStack getFluid(@Nonnull ItemStack stack)
	{
		// Each call builds a new FluidStack from the tag, so changes by the caller only last after
		// setFluid. A missing key gives FluidStack.EMPTY.
		CompoundNBT nbtTag = getTag(stack);
		if (!nbtTag.func_74764_b("Fluid"))
			return FluidStack.EMPTY;
		return FluidStack.loadFluidStackFromNBT(nbtTag.func_74775_l("Fluid"));
	}

	private static void setFluid(@Nonnull ItemStack stack, FluidStack fluid)
	{
		CompoundNBT nbtTag = getTag(stack);
		// Null or amounts below 1 remove the key, so an empty staff has no "Fluid" entry.
		if (fluid == null || fluid.getAmount() < 1)
			nbtTag.func_82580_o("Fluid");
		else
		{
			CompoundNBT fluidTag = new CompoundNBT();
			fluid.writeToNBT(fluidTag);
			nbtTag.func_218657_a("Fluid", fluidTag);
		}
	}

	// -------------------- BLOCK COUNT --------------------

	public static double getBlockCount(ItemStack stack)
	{
		// Water in buckets divided by the mode multiplier, truncated to two decimals: 1,500 mB in
		// DENSE gives 0.375, shown as 0.37.
		double placeable = 0;

		if (!stack.func_190926_b())
		{
			EnumMode mode = getEnumMode(stack);
			FluidStack fluidStack = getFluid(stack);
			double amount = fluidStack.isEmpty() ? 0 : fluidStack.getAmount() / 1000D;
			placeable = amount / mode.getMultiplier();
			placeable = (int) (placeable * 100D) / 100D;
		}

		return placeable;
	}

	/**
	 * Turns stored water into at most maxCount whole blocks of the current mode; execute=false
	 * only simulates, leaving the water unchanged. Example: STORM holding 40,000 mB gives 2.5, so
	 * 2 blocks costing 32,000 mB. Less than one whole block gives an empty stack.
	 */
	public static ItemStack extractBlocks(ItemStack stack, int maxCount, boolean execute)
	{
		if (!stack.func_190926_b() && maxCount > 0)
		{
			EnumMode mode = getEnumMode(stack);
			FluidStack fluidStack = getFluid(stack);
			double amount = fluidStack.isEmpty() ? 0 : fluidStack.getAmount() / 1000D;
			double placeable = amount / mode.getMultiplier();
			placeable = (int) (placeable * 100D) / 100D;

			if (placeable >= 1)
			{
				int count = Math.min((int) placeable, maxCount);

				if (execute)
				{
					fluidStack.shrink((int) (count * mode.getMultiplier() * 1000));
					setFluid(stack, fluidStack);
				}

				switch (mode)
				{
				case LIGHT:
					return new ItemStack(Values.blockClouds.get(CloudAPI.CloudType.LIGHT), count);
				case DENSE:
					return new ItemStack(Values.blockClouds.get(CloudAPI.CloudType.DENSE), count);
				case STORM:
					return new ItemStack(Values.blockClouds.get(CloudAPI.CloudType.STORM), count);
				case VAPOR:
					return new ItemStack(Values.blockWaterVapor, count);
				default:
					break;
				}
			}
		}

		return ItemStack.field_190927_a;
	}

	// -------------------- TOOLTIP --------------------

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag advanced)
	{
		if (!stack.func_190926_b())
		{
			EnumMode mode = getEnumMode(stack);
			// The tooltip shows the mode's block name and how many blocks the stored water can
			// still place.
			String info = I18n.func_135052_a("info.terraqueous.cloudstaff.placing", I18n.func_135052_a(mode.getTooltip()), getBlockCount(stack));
			Localization.multiLineTooltip(info, tooltip);
			ADD_CHANGE_INSTRUCTIONS.accept(tooltip, Localization.translateAndComputeStyle("info.terraqueous.mode_change.cloudstaff"));
		}
	}
}
