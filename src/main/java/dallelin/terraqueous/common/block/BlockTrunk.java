/*
 * Log-like pillar block tied to a tree type, where two flags choose between a plain wood look,
 * all-bark, or bark on the sides only. The same flags drive the map colour and which stripped
 * block an axe turns it into, always keeping the pillar's axis.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;

public class BlockTrunk extends RotatedPillarBlock
{
	protected final PlantAPI.TreeType treeType;
	private final boolean hasBark;
	private final boolean allBark;

	public BlockTrunk(PlantAPI.TreeType treeType, boolean hasBark, boolean allBark)
	{
		// Map colour: without bark it is always the wood colour, with all bark it is always the
		// bark colour, and otherwise a Y-axis pillar shows the wood colour and any other axis
		// shows the bark colour.
		super(AbstractBlock.Properties.func_235836_a_(Material.field_151575_d, state -> !hasBark ? treeType.getWoodColor() : allBark ? treeType.getBarkColor() : state.func_177229_b(BlockTrunk.field_176298_M) == Direction.Axis.Y ? treeType.getWoodColor() : treeType.getBarkColor()).func_200943_b(2.0F).func_200947_a(SoundType.field_185848_a).harvestTool(ToolType.AXE).harvestLevel(0));
		this.treeType = treeType;
		this.hasBark = hasBark;
		this.allBark = allBark;
	}
	
	public PlantAPI.TreeType getTreeType()
	{
		return treeType;
	}

	// getToolModifiedState ===================================================================================================================================

	@Override
	public BlockState getToolModifiedState(BlockState state, World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType toolType)
	{
		// Axes always take the stripped path, even when getStrippedState has nothing to give.
		if (toolType == ToolType.AXE) return getStrippedState(state);
		else return super.getToolModifiedState(state, world, pos, player, stack, toolType);
	}

	// getStrippedState =======================================================================================================================================

	public BlockState getStrippedState(BlockState state)
	{
		// All-bark blocks strip to the stripped wood for the tree type and the rest strip to the
		// stripped log. The result is null when the block has no bark or the map has no entry for
		// this tree type.
		if (hasBark)
		{
			Block block = allBark ? Values.blockStrippedWoods.get(treeType) : Values.blockStrippedLogs.get(treeType);
			return block != null ? block.func_176223_P().func_206870_a(BlockTrunk.field_176298_M, state.func_177229_b(BlockTrunk.field_176298_M)) : null;
		}
		else return null;
	}
}
