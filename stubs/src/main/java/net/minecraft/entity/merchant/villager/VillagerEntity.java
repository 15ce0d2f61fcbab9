// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.merchant.villager;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.brain.Brain;
import net.minecraft.entity.ai.brain.memory.MemoryModuleType;
import net.minecraft.entity.ai.brain.memory.WalkTarget;
import net.minecraft.item.MerchantOffer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.GlobalPos;
import net.minecraft.village.PointOfInterestType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.registries.ForgeRegistries;

public class VillagerEntity extends MobEntity
{
	private Brain<VillagerEntity> brain = new Brain<>();
	private VillagerData villagerData = new VillagerData(VillagerProfession.field_221151_a);

	public VillagerEntity(EntityType<? extends VillagerEntity> type, World world)
	{
		super(type, world);
	}

	public Brain<VillagerEntity> func_213375_cj()
	{
		return brain;
	}

	public VillagerData func_213700_eh()
	{
		return villagerData;
	}

	public void func_213753_a(VillagerData data)
	{
		villagerData = data;
	}

	/** A new profession gives the villager a new brain, as in the game: same memories, no added tasks. */
	public void setProfession(VillagerProfession profession)
	{
		villagerData = new VillagerData(profession);
		brain = brain.copy((ServerWorld)field_70170_p, this);
	}

	/** A job site is free again once no villager remembers it. */
	public void func_213742_a(MemoryModuleType<GlobalPos> memory)
	{
	}

	/** Level 1 offers of its profession, from the trades collected by VillagerTradingManager. */
	public List<MerchantOffer> getOffers()
	{
		List<MerchantOffer> offers = new ArrayList<>();
		Int2ObjectMap<List<VillagerTrades.ITrade>> trades = VillagerTradingManager.TRADES.get(villagerData.func_221130_b());

		if (trades != null)
			trades.get(1).forEach(trade -> offers.add(trade.func_221182_a(this, func_70681_au())));

		return offers;
	}

	/**
	 * Each second an unemployed villager takes a free job site within 8 blocks and its profession;
	 * one whose job site was forgotten loses it. Then its brain runs, and it steps toward its walk
	 * target until within the target's distance.
	 */
	@Override
	protected void func_70619_bc()
	{
		super.func_70619_bc();
		ServerWorld world = (ServerWorld)field_70170_p;

		if (villagerData.func_221130_b() == VillagerProfession.field_221151_a && field_70173_aa % 20 == 0)
		{
			List<BlockPos> around = new ArrayList<>();

			for (int x = -8; x <= 8; x++)
				for (int y = -2; y <= 2; y++)
					for (int z = -8; z <= 8; z++)
						around.add(func_233580_cy_().func_177982_a(x, y, z));

			for (BlockPos pos : around)
			{
				PointOfInterestType poi = PointOfInterestType.func_221047_b(world.func_180495_p(pos)).orElse(null);
				VillagerProfession profession = poi == null ? null : ForgeRegistries.PROFESSIONS.getValues().stream().filter(p -> p.func_221149_b() == poi).findFirst().orElse(null);

				if (profession != null && world.func_217357_a(VillagerEntity.class, new AxisAlignedBB(pos.func_177982_a(-16, -16, -16), pos.func_177982_a(16, 16, 16))).stream().noneMatch(v -> v.brain.func_218207_c(MemoryModuleType.field_220942_c).map(g -> g.func_218180_b().equals(pos)).orElse(false)))
				{
					brain.func_218205_a(MemoryModuleType.field_220942_c, GlobalPos.func_239648_a_(world.func_234923_W_(), pos));
					setProfession(profession);
					break;
				}
			}
		}
		else if (villagerData.func_221130_b() != VillagerProfession.field_221151_a && !brain.hasMemory(MemoryModuleType.field_220942_c))
			setProfession(VillagerProfession.field_221151_a);

		brain.tick(world, this);
		WalkTarget target = brain.func_218207_c(MemoryModuleType.field_220950_k).orElse(null);

		if (target != null)
		{
			BlockPos pos = target.target.getPos();

			if (pos.func_218139_n(func_233580_cy_()) <= target.distance)
				brain.func_218189_b(MemoryModuleType.field_220950_k);
			else
			{
				double dx = pos.func_177958_n() + 0.5D - func_226277_ct_(), dy = pos.func_177956_o() - func_226278_cu_(), dz = pos.func_177952_p() + 0.5D - func_226281_cx_();
				double length = Math.sqrt(dx * dx + dy * dy + dz * dz), step = Math.min(length, target.speed * 0.4D) / length;
				func_70634_a(func_226277_ct_() + dx * step, func_226278_cu_() + dy * step, func_226281_cx_() + dz * step);
			}
		}
	}
}
