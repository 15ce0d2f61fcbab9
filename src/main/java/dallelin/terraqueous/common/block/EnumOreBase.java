/*
 * Names the stone bases an ore can sit on, with each constant pairing a lowercase name with a
 * vanilla block, and exposes all three as one block-state property called "ore_base".
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.IStringSerializable;

public enum EnumOreBase implements IStringSerializable
{
	NETHERRACK("netherrack", Blocks.field_150424_aL),
	BASALT("basalt", Blocks.field_235337_cO_),
	BLACKSTONE("blackstone", Blocks.field_235406_np_);

	private final String name;
	private final Block block;
	private EnumOreBase(String name, Block block) { this.name = name; this.block = block; }

	/**
	 * Returns the same lowercase name as toString, so both give the string stored for this value.
	 */
	public String func_176610_l() { return this.name; }
	@Override public String toString() { return this.name; }
	public Block getBlock() { return this.block; }

	public static final String PROPERTY_NAME = "ore_base";
	/**
	 * This array must stay declared before NETHER_BASE, because static fields initialise in order
	 * and the property is built from it. Its order also fixes the order of the property's allowed
	 * values.
	 */
	public static final EnumOreBase[] NETHER_VALUES = new EnumOreBase[] { EnumOreBase.NETHERRACK, EnumOreBase.BASALT, EnumOreBase.BLACKSTONE };
	public static final EnumProperty<EnumOreBase> NETHER_BASE = EnumProperty.func_177706_a(PROPERTY_NAME, EnumOreBase.class, NETHER_VALUES);
}
