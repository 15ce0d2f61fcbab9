// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common;

public class ForgeHooks
{
	/** Runs the loaded global loot modifiers over freshly rolled loot (LootModifierManager). */
	public static java.util.List<net.minecraft.item.ItemStack> modifyLoot(java.util.List<net.minecraft.item.ItemStack> generatedLoot, net.minecraft.loot.LootContext context)
	{
		for (net.minecraftforge.common.loot.IGlobalLootModifier modifier : net.minecraftforge.common.loot.LootModifierManager.getAllLootMods().values()) generatedLoot = modifier.apply(generatedLoot, context);
		return generatedLoot;
	}

	/** Posts the break event: -1 when a listener cancels it, else the experience it drops (0 here). */
	public static int onBlockBreakEvent(net.minecraft.world.World world, net.minecraft.world.GameType gameType, net.minecraft.entity.player.ServerPlayerEntity player, net.minecraft.util.math.BlockPos pos)
	{
		net.minecraftforge.event.world.BlockEvent.BreakEvent event = new net.minecraftforge.event.world.BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), player);
		return MinecraftForge.EVENT_BUS.post(event) ? -1 : 0;
	}

	private static net.minecraft.entity.player.PlayerEntity craftingPlayer;

	/** The player crafting right now (null outside a craft). */
	public static void setCraftingPlayer(net.minecraft.entity.player.PlayerEntity player) { craftingPlayer = player; }

	/** The item's own burn time (vanilla fuels are not listed here: 0), then FurnaceFuelBurnTimeEvent may set it. */
	public static int getBurnTime(net.minecraft.item.ItemStack stack)
	{
		if (stack.func_190926_b()) return 0;
		int own = Math.max(0, stack.func_77973_b().getBurnTime(stack));
		net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent event = new net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent(stack, own);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getBurnTime() < 0 ? own : event.getBurnTime();
	}
}
