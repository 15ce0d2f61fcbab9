/*
 * Trapdoor item whose stack carries a door style read and written through EnumDoorStyle. Mode
 * changes step through the styles with wrap-around. On the client a "style" model property exposes
 * the style's ordinal, and the tooltip shows mode-change instructions.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.Localization;
import dallelin.core.common.item.IToolMode;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.block.EnumDoorStyle;

public class ItemBlockTrapDoor extends BlockItem implements IToolMode
{
	public ItemBlockTrapDoor(Block block, Properties properties)
	{
		super(block, properties);

		doLater();
	}

	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.OVERRIDES.add(Triple.of(this, "style", (IItemPropertyGetter) (stack, world, entity) -> (float) EnumDoorStyle.getStyle(stack).ordinal())));
	}

	@Override
	public boolean changeMode(PlayerEntity player, ItemStack stack, boolean reverse)
	{
		EnumDoorStyle[] styles = EnumDoorStyle.values();
		// Steps one ordinal forward, or back when reverse is set, and wraps at both ends. With N
		// styles, reversing from 0 gives N-1 and advancing from N-1 gives 0. The change is always
		// reported as made.
		int current = EnumDoorStyle.getStyle(stack).ordinal() + (reverse ? -1 : 1);
		if (current < 0) current = styles.length - 1;
		else if (current >= styles.length) current = 0;
		EnumDoorStyle.setStyle(stack, styles[current]);
		return true;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag whichTooltip)
	{
		// Adds only the shared change instructions, filled with the door-specific translated text.
		IToolMode.ADD_CHANGE_INSTRUCTIONS.accept(list, Localization.translateAndComputeStyle("info.terraqueous.mode_change.doors"));
	}

}
