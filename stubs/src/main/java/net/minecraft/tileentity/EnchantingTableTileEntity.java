// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tileentity;

/**
 * The enchanting table's tile. Its vanilla type is not modelled: subclasses give their own type
 * through func_200662_C.
 */
public class EnchantingTableTileEntity extends TileEntity implements ITickableTileEntity
{
	/** The book's animation: age in ticks, page flip, opening and turn (each with its last tick's value). */
	public int field_195522_a;
	public float field_195523_f, field_195524_g, field_195527_j, field_195528_k, field_195529_l, field_195530_m;

	public EnchantingTableTileEntity()
	{
		super(null);
	}

	/**
	 * Ages the book; the stand-in draws nothing, so the book stays closed and unturned.
	 */
	@Override
	public void func_73660_a()
	{
		this.field_195528_k = this.field_195527_j;
		this.field_195530_m = this.field_195529_l;
		this.field_195524_g = this.field_195523_f;
		this.field_195522_a++;
	}
}
