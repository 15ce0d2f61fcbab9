package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraftforge.common.ToolType;

import java.util.Locale;

/**
 * Base of the pergola roof, wall and gate: a coloured wooden block that is not solid, with its
 * colour in a tile.
 */
public class BlockPergola extends BlockRGB
{
	/**
	 * A centre post through the whole block, so lanterns, chains and bells can hang below and
	 * posts can stand on it.
	 */
	protected static final VoxelShape SUPPORT_SHAPE = func_208617_a(6D, 0D, 6D, 10D, 16D, 10D);

	public BlockPergola()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2F, 3F).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0).func_226896_b_());
	}

	/**
	 * Where a part sits in a vertical run of pergola walls: FULL alone, BOTTOM lowest, TOP highest,
	 * MIDDLE between; NONE means the part is absent.
	 */
	public static enum EnumStyle implements IStringSerializable
	{
		NONE, BOTTOM, MIDDLE, TOP, FULL;

		public static EnumStyle get(boolean present, boolean below, boolean above)
		{
			if (!present) return NONE;
			return below ? (above ? MIDDLE : TOP) : (above ? BOTTOM : FULL);
		}

		@Override
		public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

		@Override
		public String toString() { return func_176610_l(); }
	}
}
