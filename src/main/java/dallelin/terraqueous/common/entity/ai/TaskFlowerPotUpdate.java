/*
 * A villager brain task that plants items into nearby custom flower pots. The start check scans a
 * box around the villager, picks one flower pot at random and keeps it if the pot is empty or its
 * villager timer has passed; starting and updates set look and walk targets to it. Once within
 * reach and past the cooldown, an update fills the pot with a weighted random item from a
 * configured list, stamps the pot's timer 40 ticks ahead, syncs it and plays a sound. The task
 * ends after 200 updates spent near the pot or with no pot held, clearing the targets and setting
 * a 40-tick cooldown.
 */
package dallelin.terraqueous.common.entity.ai;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.brain.memory.MemoryModuleStatus;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.memory.WalkTarget;
import net.minecraft.entity.ai.brain.task.Task;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.WeightedList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockPosWrapper;
import net.minecraft.util.math.GlobalPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFlowerPot;
import dallelin.terraqueous.common.misc.ConfiguredItemListUtil;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

public class TaskFlowerPotUpdate extends Task<VillagerEntity>
{
	/**
	 * Built on first use and shared by all instances; rebuilt whenever Values.rebuildGardnerList
	 * is set.
	 */
	private static WeightedList<Item> PLANTS = null;

	private BlockPos posFlowerPot;
	/**
	 * Game time before which the task neither sets targets nor plants; set 40 ticks past each
	 * reset.
	 */
	private long taskCooldown;
	private int idleTime;

	public TaskFlowerPotUpdate()
	{
		// Requires one memory to hold a value and the look and walk target memories to be empty,
		// so it will not start while the villager already has either target.
		super(ImmutableMap.of(MemoryModuleType.field_220942_c, MemoryModuleStatus.VALUE_PRESENT,
				MemoryModuleType.field_220951_l, MemoryModuleStatus.VALUE_ABSENT,
				MemoryModuleType.field_220950_k, MemoryModuleStatus.VALUE_ABSENT));
	}

	@Override
	protected boolean func_212832_a_(ServerWorld world, VillagerEntity villager)
	{
		RegistryKey<World> dimensionKey = world.func_234923_W_();
		BlockPos villagerPosition = villager.func_233580_cy_();
		List<GlobalPos> list = Lists.newArrayList();
		// x and z run from -8 to 8 and y from -2 to 2, so 17*5*17 = 1445 positions are checked per
		// start attempt.
		int range = 8;

		for (int x = -range; x <= range; x++)
		{
			for (int y = -2; y <= 2; y++)
			{
				for (int z = -range; z <= range; z++)
				{
					BlockPos pos = villagerPosition.func_177982_a(x, y, z);
					Block block = world.func_180495_p(pos).func_177230_c();

					if (block instanceof BlockFlowerPot)
					{
						list.add(GlobalPos.func_239648_a_(dimensionKey, pos));
					}
				}
			}
		}

		if (!list.isEmpty())
		{
			// Only one randomly picked pot is tested; if it fails, the start fails even when
			// another pot in range would qualify.
			BlockPos pos = list.get(world.field_73012_v.nextInt(list.size())).func_218180_b();
			TileEntity tileEntity = world.func_175625_s(pos);

			if (tileEntity instanceof TileEntityFlowerPot && canUpdateFlowerPot((TileEntityFlowerPot) tileEntity, world.func_82737_E()))
			{
				this.posFlowerPot = pos;
				return true;
			}
		}

		return false;
	}

	@Override
	protected void func_212831_a_(ServerWorld world, VillagerEntity villager, long gameTime)
	{
		if (gameTime > this.taskCooldown && this.posFlowerPot != null)
		{
			villager.func_213375_cj().func_218205_a(MemoryModuleType.field_220951_l, new BlockPosWrapper(this.posFlowerPot));
			// Walk speed 0.5 with a completion distance of 1 block.
			villager.func_213375_cj().func_218205_a(MemoryModuleType.field_220950_k, new WalkTarget(new BlockPosWrapper(this.posFlowerPot), 0.5F, 1));
		}
	}

	@Override
	protected void func_212835_f_(ServerWorld world, VillagerEntity villager, long gameTime)
	{
		villager.func_213375_cj().func_218189_b(MemoryModuleType.field_220951_l);
		villager.func_213375_cj().func_218189_b(MemoryModuleType.field_220950_k);
		this.idleTime = 0;
		// A run ending at game time 1000 will not target or plant again until after 1040.
		this.taskCooldown = gameTime + 40L;
	}

	private boolean canUpdateFlowerPot(TileEntityFlowerPot flowerPot, long gameTime)
	{
		// A pot qualifies when empty, or when its villager timer is above 0 and already earlier
		// than now; a filled pot whose timer is 0 never qualifies.
		return flowerPot.getPlantStack().func_190926_b() || (flowerPot.getVillagerPlantTimer() > 0L && flowerPot.getVillagerPlantTimer() < gameTime);
	}

	@Override
	protected void func_212833_d_(ServerWorld world, VillagerEntity villager, long gameTime)
	{
		// Acts only within 1.73 blocks of the pot; idle time also counts up when no pot is held.
		if (this.posFlowerPot == null || this.posFlowerPot.func_218137_a(villager.func_213303_ch(), 1.73D))
		{
			if (this.posFlowerPot != null && gameTime > this.taskCooldown)
			{
				villager.func_213375_cj().func_218205_a(MemoryModuleType.field_220951_l, new BlockPosWrapper(this.posFlowerPot));
				TileEntity tileEntity = world.func_175625_s(this.posFlowerPot);

				if (tileEntity instanceof TileEntityFlowerPot)
				{
					TileEntityFlowerPot flowerPot = (TileEntityFlowerPot) tileEntity;

					if (canUpdateFlowerPot(flowerPot, gameTime))
					{
						Item plant = getPlant(world.field_73012_v);
						
						if (plant != null)
						{
							flowerPot.setPlantStack(new ItemStack(plant));
							flowerPot.setVillagerPlantTimer(gameTime + 40L);
							Function.syncTile(flowerPot);
							world.func_184133_a(null, this.posFlowerPot, SoundEvents.field_187577_bU, SoundCategory.BLOCKS, 1.0f, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
							// Clearing the position makes later updates skip planting and only
							// count idle time, so each run plants at most once.
							this.posFlowerPot = null;
						}
					}
				}
			}

			this.idleTime++;
		}
	}

	@Override
	protected boolean func_212834_g_(ServerWorld world, VillagerEntity villager, long gameTime)
	{
		// The task ends after 200 idle updates.
		return this.idleTime < 200;
	}

	private Item getPlant(Random random)
	{
		if (PLANTS == null || Values.rebuildGardnerList)
		{
			PLANTS = new WeightedList<Item>();
			Map<String, String> items = ConfiguredItemListUtil.generateItemList("village gardner"
					, Configuration.TWEAKS.VILLAGER.gardnerWhitelist.get()
					, Configuration.TWEAKS.VILLAGER.gardnerBlacklist.get());

			for (Map.Entry<String, String> entry : items.entrySet())
			{
				try
				{
					Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getKey()));

					if (item != null)
					{
						String value = entry.getValue();
						int weight = 1;

						try
						{
							// Weight is the number before a hyphen, so a value of 3-5 gives weight
							// 3; an unparseable value keeps weight 1.
							weight = value.contains("-")
									? Integer.parseInt(value.split("-")[0])
									: Integer.parseInt(value);
						}
						catch (Exception fubar)
						{
							// Keep the default weight
						}

						PLANTS.func_226313_a_(item, weight);
					}
				}
				catch (Exception error)
				{
					// A bad item key is logged and skipped instead of aborting the whole build.
					Terraqueous.LOGGER.debug("Error adding item '" + entry.getKey() + "' to village gardner planting list; " + error);
				}
			}

			// The emerald is added with weight 1 whenever it is registered, so the list then
			// cannot be empty.
			Item emerald = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:emerald"));

			if (emerald != null)
			{
				PLANTS.func_226313_a_(emerald, 1);
			}

			Values.rebuildGardnerList = false;
		}

		// An empty list gives null, which the caller treats as nothing to plant.
		return PLANTS.func_234005_b_() ? null : PLANTS.func_226318_b_(random);
	}
}
