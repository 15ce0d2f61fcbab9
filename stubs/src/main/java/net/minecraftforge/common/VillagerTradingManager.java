// Stand-in for the host's API (Minecraft 1.16 / Forge): the part of Forge that collects the trades.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** loadTrades() when the server starts: asks the mods for each profession's trades (levels 1-5) and the wandering trader's. */
public class VillagerTradingManager
{
	public static final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ITrade>>> TRADES = new HashMap<>();
	public static final List<VillagerTrades.ITrade> WANDERER_GENERIC = new ArrayList<>(), WANDERER_RARE = new ArrayList<>();

	public static void loadTrades()
	{
		TRADES.clear();
		WANDERER_GENERIC.clear();
		WANDERER_RARE.clear();

		for (VillagerProfession profession : ForgeRegistries.PROFESSIONS.getValues())
		{
			Int2ObjectMap<List<VillagerTrades.ITrade>> trades = new Int2ObjectOpenHashMap<>();

			for (int level = 1; level <= 5; level++)
				trades.put(level, new ArrayList<>());

			MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
			TRADES.put(profession, trades);
		}

		MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(WANDERER_GENERIC, WANDERER_RARE));
	}
}
