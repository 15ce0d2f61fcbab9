/*
 * Door block item whose stack carries a door style that the player cycles as a tool mode. The
 * style is exposed to the client as the "style" item property, so rendering can pick a model per
 * style.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TallBlockItem;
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

public class ItemBlockDoor extends TallBlockItem implements IToolMode
{
	public ItemBlockDoor(Block block, Item.Properties properties)
	{
		super(block, properties);
		
		doLater();
	}
	
	public void doLater()
	{
		// Registers the property only on the client, and the nested supplier keeps the client
		// render registry from being touched on a dedicated server. The property value is the
		// style's ordinal.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
		{ RenderRegistry.OVERRIDES.add(Triple.of(this, "style", (stack, world, entity) -> EnumDoorStyle.getStyle(stack).ordinal())); });
	}
	
	@Override
	public boolean changeMode(PlayerEntity player, ItemStack stack, boolean reverse)
	{
		EnumDoorStyle[] styles = EnumDoorStyle.values();
		int index = EnumDoorStyle.getStyle(stack).ordinal() + (reverse ? -1 : 1);
		// Wraps around at both ends: stepping back from the first style gives the last, and
		// stepping forward past the last gives 0. With three styles, ordinal 2 forward becomes 3
		// and then wraps to 0.
		index = index < 0 ? styles.length - 1 : index >= styles.length ? 0 : index;
		EnumDoorStyle.setStyle(stack, styles[index]);
		// Always reports the mode change as handled.
		return true;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag advancedTooltips)
	{
		// The tooltip only carries the shared mode-change instructions with the door-specific
		// text.
		ADD_CHANGE_INSTRUCTIONS.accept(tooltip, Localization.translateAndComputeStyle("info.terraqueous.mode_change.doors"));
	}
}
