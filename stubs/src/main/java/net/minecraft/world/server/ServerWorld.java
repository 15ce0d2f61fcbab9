// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.fluid.Fluid;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.GameRules;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;

/**
 * The server's world. func_72835_b(...) is one game tick: time, due scheduled block and fluid
 * ticks, random ticks (each randomly ticking block has randomTickSpeed/4096 chance), then
 * entities and tickable tile entities.
 */
public class ServerWorld extends World implements ISeedReader
{
	private final MinecraftServer server;
	private final long seed;
	private final ServerTickList<Block> blockTicks = new ServerTickList<Block>(this, this::tickBlock);
	private final ServerTickList<Fluid> fluidTicks = new ServerTickList<Fluid>(this, (pos, fluid) -> {});
	private final ServerChunkProvider chunkProvider = new ServerChunkProvider(new ChunkGenerator());
	private BlockPos spawnPoint = new BlockPos(0, 64, 0);

	public ServerWorld(MinecraftServer server, RegistryKey<World> dimension, DimensionType type, long seed)
	{
		super(false, dimension, type);
		this.server = server;
		this.seed = seed;
		this.field_73012_v.setSeed(seed);
	}

	public MinecraftServer func_73046_m() { return server; }
	@Override
	public ServerWorld func_201672_e() { return this; }
	@Override
	public long func_72905_C() { return seed; }
	@Override
	public ServerTickList<Block> func_205220_G_() { return blockTicks; }
	@Override
	public ServerTickList<Fluid> func_205219_F_() { return fluidTicks; }
	public ServerChunkProvider func_72863_F() { return chunkProvider; }
	public BlockPos func_241135_u_() { return spawnPoint; }
	public void func_241124_a__(BlockPos pos, float angle) { spawnPoint = pos.func_185334_h(); }

	/** Sets the weather as the weather command does: rain and thunder on or off. */
	public void func_241113_a_(int clearTime, int weatherTime, boolean raining, boolean thundering)
	{
		// Both durations are ignored and the strengths are set at once, while the host's world
		// stores the durations and flags and moves the strengths toward them tick by tick.
		func_72894_k(raining ? 1.0F : 0.0F);
		func_147442_i(thundering ? 1.0F : 0.0F);
	}

	/**
	 * Does nothing and returns 0, while the host's world sends the particles to players in range
	 * and returns how many got them.
	 */
	public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) { return 0; }

	private void tickBlock(BlockPos pos, Block block)
	{
		BlockState state = func_180495_p(pos);
		if (state.func_203425_a(block)) state.func_227034_b_(this, pos, field_73012_v);
	}

	/** One game tick. */
	public void func_72835_b(BooleanSupplier hasTimeLeft)
	{
		gameTime++;
		dayTime++;
		blockTicks.tick(gameTime);
		fluidTicks.tick(gameTime);
		int speed = func_82736_K().func_223592_c(GameRules.field_223610_m);
		if (speed > 0)
		{
			for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet()))
			{
				if (e.getValue().func_204519_t() && field_73012_v.nextInt(4096) < speed && func_180495_p(e.getKey()) == e.getValue())
					e.getValue().func_227033_a_(this, e.getKey(), field_73012_v);
			}
		}
		tickEntitiesAndTiles();
	}
}
