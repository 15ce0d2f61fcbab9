/*
 * Holds the item shown in a coloured flower pot, together with its facing and a villager timer,
 * and saves them through the NBT hooks of the RGB16 base class. setPlantStack is the single entry
 * point for new plants: it filters the stack, clears the timer and, on the client only, recomputes
 * the render style. The render style is also resolved lazily by getRenderStyle from the per-item
 * overrides in Values. getRenderBoundingBox grows the box upward while a plant is present, so the
 * plant above the pot stays inside it.
 */
package dallelin.terraqueous.common.tileentity;

import javax.annotation.Nonnull;

import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.Tags;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.TagHelper;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFlowerPot;

public class TileEntityFlowerPot extends TileEntityRGB16 implements IRGB16_Tile
{
	private ItemStack plantStack = ItemStack.field_190927_a;
	private Direction plantFacing = Direction.SOUTH;
	/**
	 * Null means not resolved yet; getRenderStyle fills it on first client use.
	 */
	private RenderStyle renderStyle = null;

	/**
	 * Game time passed to setVillagerPlantTimer; 0 means unset, and every accepted setPlantStack
	 * call resets it to 0.
	 */
	private long villagerPlantTimer = 0L;

	public TileEntityFlowerPot()
	{
		super(Values.tileFlowerPot, BlockFlowerPot.BASE_COLOR);
	}

	@Override
	public void buildNBT(CompoundNBT nbtTag)
	{
		super.buildNBT(nbtTag);

		// Facing and timer are written only alongside a plant, matching processNBT, which reads
		// them only when the "plant" key exists.
		if (!plantStack.func_190926_b())
		{
			nbtTag.func_218657_a("plant", plantStack.func_77955_b(new CompoundNBT()));
			nbtTag.func_74778_a("facing", plantFacing.func_176610_l());

			if (villagerPlantTimer > 0L) nbtTag.func_74772_a("villager", villagerPlantTimer);
		}
	}

	@Override
	public void processNBT(CompoundNBT nbtTag)
	{
		super.processNBT(nbtTag);

		if (nbtTag.func_74764_b("plant"))
		{
			// This must run before the timer is read, because setPlantStack resets
			// villagerPlantTimer to 0 and would wipe the loaded value.
			setPlantStack(ItemStack.func_199557_a(nbtTag.func_74775_l("plant")));
			plantFacing = Direction.func_176739_a(nbtTag.func_74779_i("facing"));

			if (nbtTag.func_74764_b("villager")) villagerPlantTimer = nbtTag.func_74763_f("villager");
		}
		else
			setPlantStack(ItemStack.field_190927_a);
	}

	@Nonnull
	public ItemStack getPlantStack()
	{
		return plantStack;
	}

	public void setPlantStack(@Nonnull ItemStack stack)
	{
		// Stacks that fail this filter are ignored silently, leaving the current plant and timer
		// unchanged.
		if (stack.func_190926_b() || stack.func_77973_b() instanceof BlockItem || TagHelper.isItemInTag(stack, Tags.Items.GEMS_EMERALD))
		{
			plantStack = stack;
			villagerPlantTimer = 0L;

			// runWhenOn limits this to the client distribution, so the server never reaches the
			// client-only setRenderStyle.
			DistExecutor.runWhenOn(Dist.CLIENT, () -> this::setRenderStyle);
		}
	}

	public void setVillagerPlantTimer(long gameTime)
	{
		villagerPlantTimer = gameTime;
	}

	public long getVillagerPlantTimer()
	{
		return villagerPlantTimer;
	}

	public Direction getPlantFacing()
	{
		return plantFacing;
	}

	public void setPlantFacing(Direction facing)
	{
		// Vertical directions have a negative horizontal index, so UP or DOWN fall back to SOUTH.
		plantFacing = facing.func_176736_b() < 0 ? Direction.SOUTH : facing;
	}

	@OnlyIn(Dist.CLIENT)
	public RenderStyle getRenderStyle()
	{
		if (renderStyle == null) setRenderStyle();
		return renderStyle;
	}

	@OnlyIn(Dist.CLIENT)
	private void setRenderStyle()
	{
		if (plantStack.func_190926_b())
			renderStyle = RenderStyle.NONE;
		else if (TagHelper.isItemInTag(plantStack, Tags.Items.GEMS_EMERALD))
			renderStyle = RenderStyle.BULB;
		else
		{
			ResourceLocation resourceName = plantStack.func_77973_b().getRegistryName();

			if (resourceName != null)
			{
				// The lookup key is "namespace:path"; its override byte is turned into a style by
				// getStyle.
				String name = resourceName.func_110624_b() + ":" + resourceName.func_110623_a();

				if (Values.flowerpotOverrides.containsKey(name))
					renderStyle = RenderStyle.getStyle(Values.flowerpotOverrides.get(name));
				else
					renderStyle = RenderStyle.DEFAULT;
			}
			else
				renderStyle = RenderStyle.DEFAULT;
		}
	}

	public enum RenderStyle
	{
		CROSS_SINGLE, CROSS_MULTI, BLOCK, PANE, TALL, BULB, DEFAULT, NONE;

		static RenderStyle getStyle(byte style)
		{
			// The byte is clamped to the enum range, so 9 gives NONE (index 7) and -1 gives
			// CROSS_SINGLE.
			return values()[MathHelper.func_76125_a(style, 0, values().length - 1)];
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public AxisAlignedBB getRenderBoundingBox()
	{
		AxisAlignedBB bounds = super.getRenderBoundingBox();

		// A large pot widens the box by 0.5 on each horizontal side and 1.5 above and below; any
		// other pot only extends one block upward.
		if (!plantStack.func_190926_b())
			return func_195044_w().func_177230_c() == Values.blockLargeFlowerPot ? bounds.func_72314_b(0.5D, 1.5D, 0.5D) : bounds.func_72321_a(0.0D, 1.0D, 0.0D);

		return bounds;
	}
}
