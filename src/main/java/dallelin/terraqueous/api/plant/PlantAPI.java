/*
 * Declares two plant enums. TreeType gives each tree a lower-case name, used both as its
 * serialized name and as its string form, plus one map color for wood and one for bark. PlantType
 * only lists plant kinds and holds no data.
 */
package dallelin.terraqueous.api.plant;

import net.minecraft.block.material.MaterialColor;
import net.minecraft.util.IStringSerializable;

public class PlantAPI
{
	/**
	 * The order is fixed: config values are indexed by it.
	 */
	public enum TreeType implements IStringSerializable
	{
		/**
		 * The arguments are name, wood color and bark color; colors repeat across trees, so a
		 * color does not identify a tree.
		 */
		APPLE("apple", MaterialColor.field_151676_q, MaterialColor.field_151650_B),
		CHERRY("cherry", MaterialColor.field_151671_v, MaterialColor.field_151646_E),
		ORANGE("orange", MaterialColor.field_151673_t, MaterialColor.field_151650_B),
		PEAR("pear", MaterialColor.field_151658_d, MaterialColor.field_151670_w),
		PEACH("peach", MaterialColor.field_151676_q, MaterialColor.field_151670_w),
		MANGO("mango", MaterialColor.field_151673_t, MaterialColor.field_151650_B),
		LEMON("lemon", MaterialColor.field_151658_d, MaterialColor.field_151650_B),
		PLUM("plum", MaterialColor.field_151678_z, MaterialColor.field_151646_E),
		COCONUT("coconut", MaterialColor.field_151658_d, MaterialColor.field_151650_B),
		BANANA("banana", MaterialColor.field_151658_d, MaterialColor.field_151651_C),
		MULBERRY("mulberry", MaterialColor.field_151663_o, MaterialColor.field_151670_w);

		private final String name;
		private final MaterialColor woodColor;
		private final MaterialColor barkColor;

		private TreeType(String name, MaterialColor woodColor, MaterialColor barkColor)
		{
			this.name = name;
			this.woodColor = woodColor;
			this.barkColor = barkColor;
		}

		public MaterialColor getWoodColor() { return woodColor; }

		public MaterialColor getBarkColor() { return barkColor; }

		/**
		 * Returns the same name as toString, so the serialized and printed forms agree.
		 */
		@Override
		public String func_176610_l() { return name; }

		@Override
		public String toString() { return name; }
	}

	public enum PlantType
	{
		GRASS, FLOWER, CACTUS, PINEAPPLE, GRAPEVINE, LIFEVINE, DEATHVINE;
	}
}
