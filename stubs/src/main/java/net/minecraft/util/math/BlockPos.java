// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math;

import java.util.stream.Stream;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i
{
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z)
	{
		super(x, y, z);
	}

	public BlockPos(Vector3i v)
	{
		this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public BlockPos(Vector3d v)
	{
		this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public BlockPos func_177982_a(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos func_177963_a(double dx, double dy, double dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos func_177971_a(Vector3i v) { return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
	public BlockPos func_177973_b(Vector3i v) { return func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p()); }
	public BlockPos func_177967_a(Direction d, int n) { return n == 0 ? this : new BlockPos(x + d.func_82601_c() * n, y + d.func_96559_d() * n, z + d.func_82599_e() * n); }
	public BlockPos func_177972_a(Direction d) { return func_177967_a(d, 1); }
	public BlockPos func_177984_a() { return func_177967_a(Direction.UP, 1); }
	public BlockPos func_177981_b(int n) { return func_177967_a(Direction.UP, n); }
	public BlockPos func_177977_b() { return func_177967_a(Direction.DOWN, 1); }
	public BlockPos func_177979_c(int n) { return func_177967_a(Direction.DOWN, n); }
	public BlockPos func_177978_c() { return func_177967_a(Direction.NORTH, 1); }
	public BlockPos func_177964_d(int n) { return func_177967_a(Direction.NORTH, n); }
	public BlockPos func_177968_d() { return func_177967_a(Direction.SOUTH, 1); }
	public BlockPos func_177970_e(int n) { return func_177967_a(Direction.SOUTH, n); }
	public BlockPos func_177976_e() { return func_177967_a(Direction.WEST, 1); }
	public BlockPos func_177985_f(int n) { return func_177967_a(Direction.WEST, n); }
	public BlockPos func_177974_f() { return func_177967_a(Direction.EAST, 1); }
	public BlockPos func_177965_g(int n) { return func_177967_a(Direction.EAST, n); }
	public BlockPos func_185334_h() { return this; }
	public long func_218275_a() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }
	public static BlockPos func_218283_e(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }

	/**
	 * Each position here is a new immutable BlockPos; the library's stream reuses one mutable
	 * position, so callers that keep positions there must copy them.
	 */
	public static Stream<BlockPos> func_218281_b(BlockPos a, BlockPos b)
	{
		int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
		int x1 = Math.max(a.x, b.x), y1 = Math.max(a.y, b.y), z1 = Math.max(a.z, b.z);
		Stream.Builder<BlockPos> out = Stream.builder();
		for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) for (int x = x0; x <= x1; x++) out.add(new BlockPos(x, y, z));
		return out.build();
	}

	/**
	 * Built at once as a list of separate positions; the library's iterable yields one reused
	 * mutable position instead.
	 */
	public static Iterable<BlockPos> func_191531_b(int x0, int y0, int z0, int x1, int y1, int z1)
	{
		java.util.List<BlockPos> out = new java.util.ArrayList<>();
		for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) for (int x = x0; x <= x1; x++) out.add(new BlockPos(x, y, z));
		return out;
	}

	public static class Mutable extends BlockPos
	{
		public Mutable()
		{
			super(0, 0, 0);
		}

		public Mutable(int x, int y, int z)
		{
			super(x, y, z);
		}

		public Mutable(double x, double y, double z)
		{
			super(x, y, z);
		}

		public Mutable func_181079_c(int x, int y, int z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		public Mutable func_189532_c(double x, double y, double z) { return func_181079_c((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
		public Mutable func_189533_g(Vector3i v) { return func_181079_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
		public Mutable func_189536_c(Direction d) { return func_189534_c(d, 1); }
		public Mutable func_189534_c(Direction d, int n) { return func_181079_c(x + d.func_82601_c() * n, y + d.func_96559_d() * n, z + d.func_82599_e() * n); }
		public Mutable func_196234_d(int dx, int dy, int dz) { return func_181079_c(x + dx, y + dy, z + dz); }
		public void func_185336_p(int y) { this.y = y; }
		@Override
		public BlockPos func_177982_a(int dx, int dy, int dz) { return func_185334_h().func_177982_a(dx, dy, dz); }
		@Override
		public BlockPos func_177967_a(Direction d, int n) { return func_185334_h().func_177967_a(d, n); }
		@Override
		public BlockPos func_185334_h() { return new BlockPos(x, y, z); }
	}
}
