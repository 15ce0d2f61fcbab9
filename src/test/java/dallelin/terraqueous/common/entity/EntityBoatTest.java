/*
 * Checks the mod's boats in the shared host world. overWater puts a player over one water block
 * holding a variant's item, and near collects entities of a type in a small box around a column.
 * Each scenario uses its own column, so the boxes never overlap and entities left by another
 * scenario are not counted. The scenarios cover placing and riding, a client copy built from the
 * spawn packet, a chest boat's contents through saving and breaking, and dispensing onto water
 * versus dry land.
 */
package dallelin.terraqueous.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkEvent;

import dallelin.terraqueous.TestHost;
import dallelin.terraqueous.Values;

class EntityBoatTest
{
	/** A player standing over water at (x, 64, z), looking straight down, holding the item of that variant. */
	private static ServerPlayerEntity overWater(int x, int z, Map<EnumBoatVariant, Item> items, EnumBoatVariant variant)
	{
		// Only the block at y 64 becomes water; the player is centred above it at 65.5, and the
		// pitch of 90 is the straight-down look the comment above describes.
		ServerWorld world = TestHost.world();
		world.func_175656_a(new BlockPos(x, 64, z), Blocks.field_150355_j.func_176223_P());
		ServerPlayerEntity player = TestHost.newPlayer(x + 0.5, 65.5, z + 0.5);
		player.field_70125_A = 90F;
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(items.get(variant)));
		return player;
	}

	private static <T extends Entity> List<T> near(Class<T> type, int x, int z)
	{
		// Spans x − 2 to x + 3 and z − 2 to z + 3, a 5-block square, and y 60 to 70; columns 10
		// apart, such as 5200 and 5210, give disjoint boxes.
		return TestHost.world().func_217357_a(type, new AxisAlignedBB(x - 2, 60, z - 2, x + 3, 70, z + 3));
	}

	/** I9: the boat item places a boat of its variant on the water, used up; the player rides it. */
	@Test
	void boatItemPlacesItsVariantOnWaterToRide()
	{
		ServerPlayerEntity player = overWater(5200, 5200, Values.itemBoats, EnumBoatVariant.CHERRY);
		ItemStack stack = player.func_184614_ca();

		stack.func_77973_b().func_77659_a(player.func_71121_q(), player, Hand.MAIN_HAND);

		List<EntityBoat> boats = near(EntityBoat.class, 5200, 5200);
		assertEquals(1, boats.size());
		EntityBoat boat = boats.get(0);
		assertEquals(EnumBoatVariant.CHERRY, boat.getBoatVariant());
		assertFalse(boat instanceof EntityChestBoat);
		// The stack held a single item, so one placement leaves it empty.
		assertTrue(stack.func_190926_b());
		boat.func_184230_a(player, Hand.MAIN_HAND);
		assertSame(boat, player.func_184187_bx());
	}

	/** I9: a placed boat's spawn packet makes a copy of it in the client's world, through its type, that reads its variant. */
	@Test
	void clientCopyFromSpawnPacketReadsTheVariant()
	{
		ServerPlayerEntity player = overWater(11000, 11000, Values.itemBoats, EnumBoatVariant.MANGO);
		player.func_184614_ca().func_77973_b().func_77659_a(player.func_71121_q(), player, Hand.MAIN_HAND);
		EntityBoat boat = near(EntityBoat.class, 11000, 11000).get(0);

		// Handling the boat's own spawn packet, with a context that has no connection, runs the
		// client-side spawn in the same process.
		FMLPlayMessages.SpawnEntity.handle((FMLPlayMessages.SpawnEntity) boat.func_213297_N(), () -> new NetworkEvent.Context(null));
		ClientWorld client = Minecraft.func_71410_x().field_71441_e;
		// The server boat's box finds the copy: a separate object, client-side, with the same
		// entity id and the variant read back from the packet.
		List<EntityBoat> copies = client.func_217357_a(EntityBoat.class, boat.func_174813_aQ());
		assertEquals(1, copies.size());
		EntityBoat copy = copies.get(0);
		assertNotSame(boat, copy);
		assertTrue(copy.field_70170_p.field_72995_K);
		assertEquals(boat.func_145782_y(), copy.func_145782_y());
		assertEquals(EnumBoatVariant.MANGO, copy.getBoatVariant());
	}

	/** I9: a chest boat opens its chest on sneak-use, keeps its items through saving, and spills them when broken. */
	@Test
	void chestBoatKeepsItsItems()
	{
		ServerPlayerEntity player = overWater(5210, 5200, Values.itemChestBoats, EnumBoatVariant.STORM_CLOUD);
		player.func_184614_ca().func_77973_b().func_77659_a(player.func_71121_q(), player, Hand.MAIN_HAND);
		EntityChestBoat boat = near(EntityChestBoat.class, 5210, 5200).get(0);

		// Sneaking makes the use open the chest instead of boarding, so the player's open
		// container is the chest boat's.
		player.func_226284_e_(true);
		boat.func_184230_a(player, Hand.MAIN_HAND);
		// Slot 4 of the open container is chest slot 4, which the reload checks for 5 items.
		player.field_71070_bA.func_75139_a(4).func_75215_d(new ItemStack(Items.field_151034_e, 5));
		// The round trip through NBT into a fresh entity must keep both the variant and the chest
		// contents.
		CompoundNBT saved = boat.func_189511_e(new CompoundNBT());
		EntityChestBoat loaded = new EntityChestBoat(Values.entityChestBoat, player.func_71121_q());
		loaded.func_70020_e(saved);
		assertEquals(EnumBoatVariant.STORM_CLOUD, loaded.getBoatVariant());
		assertEquals(5, loaded.getChest().func_70301_a(4).func_190916_E());

		// A hit of 10 from the player destroys the boat, after which the 5-stack and the variant's
		// chest boat item both lie in the box.
		boat.func_70097_a(DamageSource.func_76365_a(player), 10F);
		assertFalse(boat.func_70089_S());
		List<ItemEntity> drops = near(ItemEntity.class, 5210, 5200);
		assertTrue(drops.stream().anyMatch(item -> item.func_92059_d().func_77973_b() == Items.field_151034_e && item.func_92059_d().func_190916_E() == 5));
		assertTrue(drops.stream().anyMatch(item -> item.func_92059_d().func_77973_b() == Values.itemChestBoats.get(EnumBoatVariant.STORM_CLOUD)));
	}

	private static IBlockSource dispenser(BlockPos pos, Direction facing)
	{
		// A state that exists only in memory and is never placed; its facing decides where the
		// item goes.
		BlockState state = new DispenserBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)).func_176223_P().func_206870_a(DispenserBlock.field_176441_a, facing);
		return new IBlockSource()
		{
			public double func_82615_a() { return pos.func_177958_n() + 0.5; }
			public double func_82617_b() { return pos.func_177956_o() + 0.5; }
			public double func_82616_c() { return pos.func_177952_p() + 0.5; }
			public BlockPos func_180699_d() { return pos; }
			public BlockState func_189992_e() { return state; }
			public ServerWorld func_197524_h() { return TestHost.world(); }
		};
	}

	/** I9: a dispenser facing water puts a boat of the item's variant on it; facing dry land it throws the item out. */
	@Test
	void dispenserPutsBoatsOnWaterOnly()
	{
		BlockPos pos = new BlockPos(5220, 64, 5200);
		TestHost.world().func_175656_a(pos.func_177974_f(), Blocks.field_150355_j.func_176223_P());
		ItemStack stack = new ItemStack(Values.itemBoats.get(EnumBoatVariant.MANGO), 1);
		// Two items, so each dispense shows as one less in the count.
		stack.func_190920_e(2);

		// Facing EAST onto the water, one MANGO boat appears near 5222 at height 65.5, above the
		// water at y 64.
		DispenserBlock.func_149940_a(stack).func_82482_a(dispenser(pos, Direction.EAST), stack);
		assertEquals(1, stack.func_190916_E());
		List<EntityBoat> boats = near(EntityBoat.class, 5222, 5200);
		assertEquals(1, boats.size());
		assertEquals(EnumBoatVariant.MANGO, boats.get(0).getBoatVariant());
		assertEquals(65.5, boats.get(0).func_226278_cu_(), 1e-6);

		// Facing WEST finds no water, so the item is thrown out: the stack empties, the boat count
		// stays 1, and one item entity lies near 5218.
		DispenserBlock.func_149940_a(stack).func_82482_a(dispenser(pos, Direction.WEST), stack);
		assertTrue(stack.func_190926_b());
		assertEquals(1, near(EntityBoat.class, 5220, 5200).size());
		assertEquals(1, near(ItemEntity.class, 5218, 5200).size());
	}
}
