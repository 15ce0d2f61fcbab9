/*
 * Defines a generic block coloured by a 16-bit RGB tile entity. Each new tile starts at the chosen
 * dye colour, white by default. On the client the block also joins the tint list.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.item.DyeColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.rgb16.BlockRGB16;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.render.RenderRegistry;

public class BlockRGB extends BlockRGB16
{
	public BlockRGB(AbstractBlock.Properties properties)
	{
		this(properties, DyeColor.WHITE);
	}

	public BlockRGB(AbstractBlock.Properties properties, DyeColor startColor)
	{
		// The factory captures startColor, so every tile this block creates starts with that
		// colour.
		super(properties, (state, world) -> new TileEntityRGB16(Values.tileRGB16, startColor));
		// Only tint index 0 is passed on for colouring.
		tint(new int[] {0});
		doLater();
	}

	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}
}
