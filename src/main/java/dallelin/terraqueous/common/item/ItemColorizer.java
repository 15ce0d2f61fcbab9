/*
 * Implements a chargeable colouring tool that stores an RGB16 colour index, a simple colour entry
 * (both read through RGB16StackHelper) and a "charge" short clamped to 0..512 in the stack's tag.
 * Right-clicking air adds 4 charge, or, while sneaking on the client, opens GuiColorizer. Using it
 * on a block either samples the block's colour into the stack for 2 charge or repaints the block
 * through setBlockColor for 4. Using it on an entity spends 1 charge via the matching dye item.
 * Repainting tries an IRGB16_Tile, then a DyeColor "color" property, then a registry-name swap
 * aided by MAP_CLASS_LOOKUP, which only has entries after buildClassLookUpMap runs.
 */
package dallelin.terraqueous.common.item;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.DyeItem;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.gui.GuiColorizer;
import dallelin.terraqueous.client.render.RenderRegistry;

public class ItemColorizer extends Item implements IRGB16_Item, IColored
{
	/**
	 * Maps a base block's registry name to the coloured block used in its place before name-based
	 * recolouring; buildClassLookUpMap rebuilds it wholesale and only setBlockColor reads it.
	 */
	private static final Map<ResourceLocation, ResourceLocation> MAP_CLASS_LOOKUP = new HashMap<ResourceLocation, ResourceLocation>();

	public ItemColorizer(Item.Properties builder)
	{
		super(builder);
		doLater();
	}

	public void doLater()
	{
		// Client only: adds this item to the tint list and registers a five-step "charge" model
		// property. For example, 200 of 512 is a ratio of about 0.39, which falls under 0.5 and
		// yields 2; exactly 0 yields 0, and 384 or more yields 4.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
		{
			RenderRegistry.COLORIZE.add(this);
			RenderRegistry.OVERRIDES.add(Triple.of(this, "charge", (IItemPropertyGetter) (stack, world, entity) -> {
				double charge = getCharge(stack) / ((double) maxCharge);
				return charge <= 0D ? 0F : charge < 0.25D ? 1F : charge < 0.5D ? 2F : charge < 0.75D ? 3F : 4F;
			}));
		});
	}

	@Override
	protected boolean func_194125_a(ItemGroup tab)
	{
		// Also reports membership in ItemGroup.field_78040_i, on top of whatever group the item
		// properties assign.
		return tab == ItemGroup.field_78040_i || super.func_194125_a(tab);
	}

	@Override
	public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> list)
	{
		if (this.func_194125_a(tab))
		{
			ItemStack stack = new ItemStack(this);

			// Outside field_78040_i an empty variant at 0 charge is listed first. The copy matters
			// because the same stack is raised to full charge next, and adding it twice would show
			// two full stacks.
			if (tab != ItemGroup.field_78040_i)
			{
				addCharge(stack, 0);
				list.add(stack.func_77946_l());
			}

			addCharge(stack, maxCharge);
			list.add(stack);
		}
	}

	@Override
	public boolean func_77616_k(ItemStack stack)
	{
		return false;
	}

	/**
	 * Upper bound for charge. Every read and write clamps to 0..maxCharge, so a tag holding 900
	 * reads as 512 and a negative sum stores 0.
	 */
	private final static int maxCharge = 512;

	private void addCharge(ItemStack stack, int value)
	{
		// Adds to the clamped current value, so 510 + 4 stores 512 rather than 514; negative
		// values spend charge.
		int charge = getCharge(stack) + value;
		stack.func_196082_o().func_74777_a("charge", (short) MathHelper.func_76125_a(charge, 0, maxCharge));
	}

	private short getCharge(ItemStack stack)
	{
		CompoundNBT nbt = stack.func_196082_o();

		// Reading also writes a 0 entry when the tag lacks "charge", so even querying a fresh
		// stack changes its tag.
		if (!nbt.func_74764_b("charge"))
			nbt.func_74777_a("charge", (short) 0);

		return (short) MathHelper.func_76125_a(nbt.func_74765_d("charge"), 0, maxCharge);
	}

	private void useCharge(ItemStack stack)
	{
		addCharge(stack, -1);
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack)
	{
		return true;
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack)
	{
		// Fraction of the bar shown as used is 1 - charge/512, so 128 charge gives 0.75; an empty
		// tool reports 1.
		return getCharge(stack) > 0 ? (1 - (getCharge(stack) / ((double) maxCharge))) : 1D;
	}

	@Override
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, Hand hand)
	{
		// Delegates to a dye item of the stored simple color. Charge is spent only when that dye
		// took the action (SUCCESS on the client, CONSUME on the server).
		if (getCharge(stack) > 0)
		{
			// DyeItem.func_195961_a resolves the stored simple colour to its dye item, and that
			// dye's own entity handler does the recolouring.
			ItemStack dye = new ItemStack(DyeItem.func_195961_a(this.getDyeColor(stack)));
			if (dye.func_77973_b().func_111207_a(dye, playerIn, target, hand).func_226246_a_())
			{
				useCharge(stack);
				return ActionResultType.SUCCESS;
			}
		}

		return ActionResultType.FAIL;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		player.func_184609_a(hand);

		RayTraceResult mop = this.func_219968_a(world, player, RayTraceContext.FluidMode.NONE);
		// A block under the crosshair returns PASS, so the block-use path (func_195939_a via
		// onItemUseFirst) handles the click instead of shaking or opening the GUI.
		if (mop != null && mop.func_216346_c() == RayTraceResult.Type.BLOCK) return new ActionResult<ItemStack>(ActionResultType.PASS, stack);

		if (player.func_225608_bj_())
		{
			// The GUI opens only on the logical client, and DistExecutor keeps the client-only
			// openGUI call off a dedicated server.
			if (world.field_72995_K) DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> openGUI(stack));
		}
		else
		{
			// Without sneaking, shaking adds 4 charge, clamped at 512; this branch has no side
			// check and runs on whichever side calls it.
			addCharge(stack, 4);
			playSound(world, player, Values.soundRattle);
		}

		return new ActionResult<ItemStack>(ActionResultType.SUCCESS, stack);
	}

	@OnlyIn(Dist.CLIENT)
	private void openGUI(ItemStack stack)
	{
		if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemColorizer)
			Minecraft.func_71410_x().func_147108_a(new GuiColorizer(stack));
	}

	private void playSound(World world, PlayerEntity player, SoundEvent sound)
	{
		if (player != null)
		{
			world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), sound, SoundCategory.PLAYERS, 1F, 1F);
		}
	}

	@Override
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context)
	{
		// Only SUCCESS is passed on; a FAIL from func_195939_a is reported here as PASS.
		boolean success = this.func_195939_a(context) == ActionResultType.SUCCESS;
		return success ? ActionResultType.SUCCESS : ActionResultType.PASS;
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		// used holds the charge cost of the action taken (0 for none, 2 for sampling, 4 for
		// painting), and it also decides the returned result.
		byte used = 0;
		PlayerEntity player = context.func_195999_j();
		if (player != null)
		{
			ItemStack stack = context.func_195996_i();
			World world = context.func_195991_k();
			BlockPos pos = context.func_195995_a();
			Direction facing = context.func_196000_l();
			// If player.func_175151_a rejects the position next to the clicked face, the method
			// stops with FAIL and spends nothing.
			if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack))
			{
				return ActionResultType.FAIL;
			}
			else if (player.func_225608_bj_())
			{
				// Shift Right Click: get color from block if tile or color block
				if (getCharge(stack) > 1 || player.field_71075_bZ.field_75098_d)
				{
					// Sampling needs at least 2 charge unless field_75098_d is set. A negative
					// index or a false setRGB16 leaves used at 0, so no charge is spent and no
					// sound plays.
					short index = getBlockColorIndex(world, pos, player);
					if (index > -1 && setRGB16(stack, index))
					{
						used = 2;
						playSound(world, player, Values.soundPipette);
					}
				}
			}
			else if (getCharge(stack) > 3)
			{
				// Painting requires at least 4 charge, exactly its cost, so the later deduction
				// cannot push below 0. With 3 or less, only the empty-spray sound plays and the
				// result is FAIL.
				if (setBlockColor(world, pos, player, facing, getRGB16(stack)))
				{
					used = 4;
					playSound(world, player, Values.soundSpray);
				}
			}
			else playSound(world, player, Values.soundSprayAir);

			// Cost is subtracted only when an action happened and field_75098_d is unset; painting
			// at 10 charge leaves 6.
			if (used > 0 && !player.field_71075_bZ.field_75098_d) addCharge(stack, -used);
		}

		return used == 0 ? ActionResultType.FAIL : ActionResultType.SUCCESS;
	}

	public static void buildClassLookUpMap(List<? extends String> list)
	{
		// Clearing first means each call replaces the whole mapping instead of merging into it.
		MAP_CLASS_LOOKUP.clear();
		list.listIterator().forEachRemaining(entry -> {
			try
			{
				// Entries take the form modid:base:coloured, with "*" read as white, so
				// "mod:glass:*_glass" maps mod:glass to mod:white_glass. An entry with fewer than
				// three parts, or with an invalid name, throws, is logged and is skipped. Parts
				// after the third are ignored.
				String[] values = entry.split(":");
				ResourceLocation baseBlock = new ResourceLocation(values[0], values[1]);
				ResourceLocation colorBlock = new ResourceLocation(values[0], values[2].replace("*", "white"));
				MAP_CLASS_LOOKUP.put(baseBlock, colorBlock);
			}
			catch (Exception ignored)
			{
				Terraqueous.LOGGER.error("Couldn't process Colorizer class mapping '" + entry + "'");
			}
		});
	}

	public static boolean setBlockColor(final World world, final BlockPos pos, final PlayerEntity player, final Direction side, final short index)
	{
		// An IRGB16_Tile receives the full RGB16 index and decides success itself; every other
		// block only gets the simple dye colour from RGB16Helper.getSimpleColor.
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof IRGB16_Tile)
		{
			return ((IRGB16_Tile) tile).setRGB16(index, player);
		}
		else
		{
			DyeColor colorizerColor = DyeColor.func_196056_a(RGB16Helper.getSimpleColor(index));
			BlockState state = world.func_180495_p(pos);

			// First path: a property named "color" of type DyeColor is switched in place when it
			// differs from the target and allows it. A matching or disallowed colour falls through
			// to the name-based paths below.
			for (Property<?> prop : state.func_235904_r_())
			{
				if (prop.func_177701_a().equals("color") && prop.func_177699_b() == DyeColor.class)
				{
					DyeColor blockColor = (DyeColor) state.func_177229_b(prop);
					if (blockColor != colorizerColor)
					{
						if (prop.func_177700_c().contains(colorizerColor))
						{
							world.func_180501_a(pos, (BlockState) state.func_206870_a((Property) prop, colorizerColor), 3);
							return true;
						}
					}
				}
			}

			// Second path: a MAP_CLASS_LOOKUP entry swaps a base block for its coloured
			// counterpart, carrying shared state properties across, so its name can be re-dyed
			// below. An unregistered target leaves the original block in use.
			Block block = state.func_177230_c();
			ResourceLocation registryName = block.getRegistryName();
			if (registryName != null)
			{
				if (MAP_CLASS_LOOKUP.containsKey(registryName))
				{
					ResourceLocation altName = MAP_CLASS_LOOKUP.get(registryName);
					Block newBlock = ForgeRegistries.BLOCKS.getValue(altName);
					if (newBlock != null)
					{
						registryName = altName;
						block = newBlock;
						state = copyProperties(state, newBlock);
					}
				}

				String modId = registryName.func_110624_b();
				String blockName = registryName.func_110623_a();
				String trimmed = "";

				// Two-word dye names are tried first because the generic loop would otherwise find
				// "blue" inside "light_blue". The matched part becomes the "<dye>" marker, so
				// "light_gray_wool" turns into "<dye>_wool".
				String[] specials = new String[] { "light_blue", "lightblue", "light_gray", "lightgray", "silver" };
				for (String dyeName : specials)
					if (blockName.contains(dyeName)) trimmed = blockName.replace(dyeName, "<dye>");

				// The other dye names are scanned only when no special name matched, and a later
				// match overwrites an earlier one; "red_wool" becomes "<dye>_wool".
				if (Strings.isNullOrEmpty(trimmed))
					for (DyeColor dyeColor : DyeColor.values())
					{
						String dyeName = dyeColor.func_176762_d();
						if (dyeColor != DyeColor.LIGHT_BLUE && dyeColor != DyeColor.LIGHT_GRAY)
							if (blockName.contains(dyeName)) trimmed = blockName.replace(dyeName, "<dye>");
					}

				// If all has failed try a match for white
				if (Strings.isNullOrEmpty(trimmed))
				{
					// Third path, for names with no dye: look in the same mod for a white variant
					// with the dye as prefix or suffix, first with and then without an underscore.
					// If "white_glass" exists for "glass", the template becomes "<dye>_glass" and
					// the white block becomes the base for the class check.
					boolean atStart = true, hasUnderscore = true;
					Block finder = getBlock(modId, "white_" + blockName);
					if (finder == null)
					{
						hasUnderscore = false;
						finder = getBlock(modId, "white" + blockName);
						if (finder == null)
						{
							atStart = false;
							hasUnderscore = true;
							finder = getBlock(modId, blockName + "_white");
							if (finder == null)
							{
								hasUnderscore = false;
								finder = getBlock(modId, blockName + "white");
							}
						}
					}

					if (finder != null)
					{
						trimmed = (atStart ? (hasUnderscore ? "<dye>_" : "<dye>") : "") + blockName + (!atStart ? (hasUnderscore ? "_<dye>" : "<dye>") : "");
						block = finder;
						state = copyProperties(state, finder);
					}
				}

				Block newBlock = null;
				if (!Strings.isNullOrEmpty(trimmed))
				{
					// The template is filled with the target dye's name, so "<dye>_wool" with BLUE
					// gives "blue_wool". A missing light blue or light gray block is retried under
					// the alternative spellings.
					String dyeName = colorizerColor.func_176762_d();
					newBlock = getBlock(modId, trimmed.replace("<dye>", dyeName));

					// Fall back to the alternative light blue / light gray names
					if (newBlock == null)
					{
						if (colorizerColor == DyeColor.LIGHT_BLUE) newBlock = getBlock(modId, trimmed.replace("<dye>", "lightblue"));
						else if (colorizerColor == DyeColor.LIGHT_GRAY)
						{
							newBlock = getBlock(modId, trimmed.replace("<dye>", "lightgray"));
							if (newBlock == null) newBlock = getBlock(modId, trimmed.replace("<dye>", "silver"));
						}
					}
				}

				// The replacement must be exactly the same Java class as the current block (or the
				// substituted white one), so a name match to an unrelated block type is never
				// placed.
				if (newBlock != null && newBlock.getClass().equals(block.getClass()))
				{
					BlockState newState = copyProperties(state, newBlock);
					// Tile data is saved before the swap and loaded into the new tile afterwards
					// so its contents survive the recolour. The last argument to Function.setBlock
					// is false only when the current state's block is a BedBlock.
					CompoundNBT tiletag = new CompoundNBT();
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null) tileEntity.func_189515_b(tiletag);

					if (Function.setBlock(world, pos, newState, state.func_177230_c() instanceof BedBlock ? false : true))
					{
						// Restore the saved tile entity data
						tileEntity = world.func_175625_s(pos);
						if (tileEntity != null) tileEntity.func_230337_a_(newState, tiletag);

						return true;
					}
				}
			}
		}

		return false;
	}

	private static Block getBlock(String modId, String blockId)
	{
		// A lookup that yields the registry's default-key entry counts as not found, so unknown
		// names give null instead of that default block.
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(modId, blockId));
		return block != null && !Objects.equals(block.getRegistryName(), ForgeRegistries.BLOCKS.getDefaultKey()) ? block : null;
	}

	private static BlockState copyProperties(BlockState original, Block block)
	{
		// Starts from the target's default state and copies every property both states share, such
		// as facing on stairs; properties the original lacks keep their defaults.
		BlockState newState = block.func_176223_P();
		for (Property prop : newState.func_235904_r_())
		{
			if (original.func_235901_b_(prop)) newState = (BlockState) newState.func_206870_a(prop, original.func_177229_b(prop));
		}

		return newState;
	}

	public static short getBlockColorIndex(World world, BlockPos pos, PlayerEntity player)
	{
		// Resolution order: an IRGB16_Tile colour, then a DyeColor "color" property, then a dye
		// name in the registry path (light variants first, so "blue" does not match "light_blue"),
		// and finally the block material's colour through RGB16Helper.
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof IRGB16_Tile)
		{
			RGB16 rgb16 = ((IRGB16_Tile) tile).getRGB16(player);
			if (rgb16 != null) return rgb16.getIndex();
		}

		BlockState state = world.func_180495_p(pos);

		for (Property<?> prop : state.func_235904_r_())
		{
			if (prop.func_177701_a().equals("color") && prop.func_177699_b() == DyeColor.class)
			{
				DyeColor color = (DyeColor) state.func_177229_b(prop);
				return RGB16Helper.getIndexFor(color);
			}
		}

		// Guess the color from the registry name
		Block block = state.func_177230_c();
		ResourceLocation registryName = block.getRegistryName();
		if (registryName != null)
		{
			String blockName = registryName.func_110623_a();
			if (blockName.contains("light_blue") || blockName.contains("lightblue")) return RGB16Helper.getIndexFor(DyeColor.LIGHT_BLUE);
			else if (blockName.contains("light_gray") || blockName.contains("lightgray") || blockName.contains("silver")) return RGB16Helper.getIndexFor(DyeColor.LIGHT_GRAY);
			else for (DyeColor dyeColor : DyeColor.values())
			{
				if (dyeColor != DyeColor.LIGHT_BLUE && dyeColor != DyeColor.LIGHT_GRAY)
					if (blockName.contains(dyeColor.func_176762_d())) return RGB16Helper.getIndexFor(dyeColor);
			}
		}

		return RGB16Helper.getIndexFor(state.func_185904_a().func_151565_r().field_76291_p);
	}

	@Override
	public int getColorFor(Data data, int index)
	{
		// Tint layer 1 shows the full RGB16 colour and layer 2 the simple colour; other layers and
		// empty stacks stay white (0xffffff).
		if (!data.stack.func_190926_b() && index == 1) return RGB16Helper.getColor(RGB16StackHelper.readColorTag(data.stack));
		if (!data.stack.func_190926_b() && index == 2) return RGB16Helper.getColor((short) RGB16StackHelper.readSimpleColorTag(data.stack));
		return 0xffffff;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag advanced)
	{
		tooltip.add(Localization.getTextComponent("info.terraqueous.shakepowered"));
		// The line shows the RGB16 tooltip text, a gray separator, then the dye name coloured with
		// its own format code.
		String colorInfo = RGB16Helper.getTooltip(this.getRGB16(stack)) + "\u00A77 - ";
		DyeColor dye = this.getDyeColor(stack);
		colorInfo += "\u00A7" + getFormatCode(dye) + Localization.get(dye.func_176762_d());
		tooltip.add(new StringTextComponent(colorInfo));
	}

	public static char getFormatCode(DyeColor color)
	{
		// Maps each dye to a near text format colour; some dyes share a code, such as ORANGE and
		// BROWN ('6') or GRAY and BLACK ('8').
		switch (color)
		{
			case WHITE: return 'f';
			case ORANGE: return '6';
			case MAGENTA: return '5';
			case LIGHT_BLUE: return 'b';
			case YELLOW: return 'e';
			case LIME: return 'a';
			case PINK: return 'd';
			case GRAY: return '8';
			case LIGHT_GRAY: return '7';
			case CYAN: return '3';
			case PURPLE: return '5';
			case BLUE: return '9';
			case BROWN: return '6';
			case GREEN: return '2';
			case RED: return '4';
			case BLACK: return '8';
			default: return 'f';
		}
	}

	@Override
	public short getRGB16(ItemStack stack)
	{
		return RGB16StackHelper.readColorTag(stack);
	}

	@Override
	public boolean setRGB16(ItemStack stack, short rgbIndex)
	{
		return RGB16StackHelper.writeColorTags(stack, rgbIndex);
	}

	private DyeColor getDyeColor(ItemStack stack)
	{
		return DyeColor.func_196056_a(RGB16StackHelper.readSimpleColorTag(stack));
	}

	public void setRGB16Preset(ItemStack stack, int preset, short rgbIndex, String name)
	{
		// Slots run 0..17 to match the 18 entries getNBTTagList creates, so preset 25 overwrites
		// slot 17. The list is fetched first so that slot already exists when set is called.
		preset = MathHelper.func_76125_a(preset, 0, 17);
		CompoundNBT nbt = stack.func_196082_o();
		ListNBT tagList = getNBTTagList(stack);
		CompoundNBT tagPresets = new CompoundNBT();
		tagPresets.func_74777_a("rgb16", rgbIndex);
		tagPresets.func_74778_a("name", name);
		tagList.set(preset, tagPresets);
		nbt.func_218657_a("rgb16presets", tagList);
	}

	public ListNBT getNBTTagList(ItemStack stack)
	{
		CompoundNBT nbt = stack.func_196082_o();
		// The preset list is created lazily with 18 white "<not set>" entries on first access,
		// which setRGB16Preset relies on.
		if (!nbt.func_74764_b("rgb16presets"))
		{
			ListNBT tagList = new ListNBT();

			short white = RGB16Helper.getIndexFor("white");
			for (byte index = 0; index < 18; index++)
			{
				CompoundNBT tagPresets = new CompoundNBT();
				tagPresets.func_74777_a("rgb16", white);
				tagPresets.func_74778_a("name", "\u00A7o<not set>");
				tagList.add(tagPresets);
			}

			nbt.func_218657_a("rgb16presets", tagList);
		}

		// Reads the list back as entries of NBT type 10, which are compound tags.
		return nbt.func_150295_c("rgb16presets", 10);
	}
}
