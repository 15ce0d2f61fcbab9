// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.util.math.vector.Vector3i;

public enum Direction implements IStringSerializable
{
	DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
	UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
	NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
	SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
	WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
	EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

	private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
	private final int index, opposite, horizontalIndex;
	private final String name;
	private final Axis axis;
	private final Vector3i vec;

	Direction(int index, int opposite, int horizontalIndex, String name, Axis axis, int x, int y, int z)
	{
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axis = axis;
		this.vec = new Vector3i(x, y, z);
	}

	public int func_176745_a() { return index; }
	public int func_176736_b() { return horizontalIndex; }
	public Direction func_176734_d() { return values()[opposite]; }
	public Axis func_176740_k() { return axis; }
	public int func_82601_c() { return vec.func_177958_n(); }
	public int func_96559_d() { return vec.func_177956_o(); }
	public int func_82599_e() { return vec.func_177952_p(); }
	public Vector3i func_176730_m() { return vec; }
	public float func_185119_l() { return (horizontalIndex & 3) * 90; }
	public String func_176742_j() { return name; }
	@Override
	public String func_176610_l() { return name; }
	@Override
	public String toString() { return name; }

	/**
	 * A vertical direction comes back unchanged here, whereas the library's method throws an
	 * IllegalStateException for up and down.
	 */
	public Direction func_176746_e()
	{
		return axis == Axis.Y ? this : func_176731_b(horizontalIndex + 1);
	}

	/**
	 * Up and down are likewise returned as they are here, where the library throws.
	 */
	public Direction func_176735_f()
	{
		return axis == Axis.Y ? this : func_176731_b(horizontalIndex + 3);
	}

	public static Direction func_82600_a(int index) { return values()[Math.abs(index % 6)]; }
	public static Direction func_176731_b(int horizontalIndex) { return HORIZONTALS[Math.abs(horizontalIndex % 4)]; }
	public static Direction func_176733_a(double angle) { return func_176731_b((int) Math.floor(angle / 90.0 + 0.5) & 3); }
	public static Direction func_239631_a_(Random rand) { return values()[rand.nextInt(6)]; }

	/**
	 * Names must match exactly here; the library lower-cases the name before lookup, so "NORTH"
	 * finds a direction there but gives null here.
	 */
	public static Direction func_176739_a(String name)
	{
		for (Direction d : values()) if (d.name.equals(name)) return d;
		return null;
	}

	public static Direction func_176737_a(float x, float y, float z)
	{
		Direction best = NORTH;
		float max = Float.MIN_VALUE;
		for (Direction d : values())
		{
			float f = x * d.vec.func_177958_n() + y * d.vec.func_177956_o() + z * d.vec.func_177952_p();
			if (f > max) { max = f; best = d; }
		}
		return best;
	}

	public enum Axis implements IStringSerializable
	{
		X("x"), Y("y"), Z("z");

		private final String name;

		Axis(String name) { this.name = name; }

		public boolean func_200128_b() { return this == Y; }
		public boolean func_176722_c() { return this != Y; }
		public int func_196052_a(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
		public double func_196051_a(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
		@Override
		public String func_176610_l() { return name; }
		@Override
		public String toString() { return name; }
	}

	public enum Plane implements Iterable<Direction>, java.util.function.Predicate<Direction>
	{
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

		private final Direction[] faces;

		Plane(Direction... faces) { this.faces = faces; }

		public Direction func_179518_a(Random rand) { return faces[rand.nextInt(faces.length)]; }
		@Override
		public boolean test(Direction d) { return d != null && java.util.Arrays.asList(faces).contains(d); }
		@Override
		public Iterator<Direction> iterator() { return java.util.Arrays.asList(faces).iterator(); }
	}
}
