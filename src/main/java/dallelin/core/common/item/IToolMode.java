package dallelin.core.common.item;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * An item with modes. Sneaking and turning the mouse wheel with it in the main hand changes the
 * mode on the server (CoreEvents): wheel down steps forward, wheel up steps back.
 */
public interface IToolMode
{
	/**
	 * Adds the how-to line to a tooltip, naming what the item's modes are.
	 */
	BiConsumer<List<ITextComponent>, ITextComponent> ADD_CHANGE_INSTRUCTIONS = (tooltip, modes) -> tooltip.add(new TranslationTextComponent("info.dallelin.mode_change", modes));

	/**
	 * Returns true when the mode changed.
	 */
	boolean changeMode(PlayerEntity player, ItemStack stack, boolean reverse);
}
