package dallelin.core.common;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

/**
 * Builds a shape per facing from boxes drawn for DOWN (the block hangs from, or sits on, what is
 * below it). Each box is {minX, minY, minZ, maxX, maxY, maxZ}.
 */
public class HitBoxData
{
	/**
	 * With sixteenths the numbers are in pixels (16 to a block), otherwise in blocks.
	 */
	public static Map<Direction, VoxelShape> build(double[][] boxes, boolean sixteenths)
	{
		Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
		double scale = sixteenths ? 16D : 1D;

		for (Direction facing : Direction.values())
		{
			VoxelShape shape = VoxelShapes.func_197880_a();
			for (double[] box : boxes)
			{
				double[] min = rotate(facing, box[0] / scale, box[1] / scale, box[2] / scale);
				double[] max = rotate(facing, box[3] / scale, box[4] / scale, box[5] / scale);
				shape = VoxelShapes.func_197872_a(shape, VoxelShapes.func_197873_a(Math.min(min[0], max[0]), Math.min(min[1], max[1]), Math.min(min[2], max[2]), Math.max(min[0], max[0]), Math.max(min[1], max[1]), Math.max(min[2], max[2])));
			}
			shapes.put(facing, shape);
		}

		return shapes;
	}

	/**
	 * Turns a point of the DOWN layout so that its bottom (y = 0) lies on the facing's side.
	 */
	private static double[] rotate(Direction facing, double x, double y, double z)
	{
		switch (facing)
		{
			case UP: return new double[] { x, 1D - y, z };
			case NORTH: return new double[] { x, 1D - z, y };
			case SOUTH: return new double[] { x, z, 1D - y };
			case WEST: return new double[] { y, 1D - x, z };
			case EAST: return new double[] { 1D - y, x, z };
			default: return new double[] { x, y, z };
		}
	}
}
