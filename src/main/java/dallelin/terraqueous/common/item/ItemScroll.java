/*
 * Implements a scroll item that, when right-clicked, opens the storm scroll screen on the client.
 * Opening requires both the storm forge and cloud craft furnace blocks to be registered; otherwise
 * the player gets a chat message instead and the use passes.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.client.Localization;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.gui.GuiStormScroll;

public class ItemScroll extends Item
{
	public ItemScroll(Item.Properties builder)
	{
		super(builder);
	}

	/**
	 * Adds nothing, so the scroll never shows up in any creative listing.
	 */
	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> list)
	{
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		ItemStack stack = player.func_184586_b(hand);

		// Both sides return SUCCESS when the blocks exist, but only the client opens the screen,
		// and DistExecutor keeps the client-only call off a dedicated server.
		if (Values.blockStormForge != null && Values.blockCloudCraftFurnace != null)
		{
			if (world.field_72995_K)
				DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> openGUI(stack));
			return new ActionResult<>(ActionResultType.SUCCESS, stack);
		}
		else
		{
			Localization.addChat(player, Localization.get("info.terraqueous.missingblocks"));
			return new ActionResult<>(ActionResultType.PASS, stack);
		}
	}

	@OnlyIn(Dist.CLIENT)
	private void openGUI(ItemStack stack)
	{
		// Opens only for the registered storm scroll item, so any other stack in that hand does
		// nothing.
		if (!stack.func_190926_b() && stack.func_77973_b() == Values.itemStormScroll)
			Minecraft.func_71410_x().func_147108_a(new GuiStormScroll());
	}
}
