// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.block.material;

/**
 * The stub defines only these fifteen materials, fewer than the game's class has, so any material
 * the mod needs beyond them has to be added here first. It keeps the game's eight constructor
 * arguments in order: colour, then the liquid, solid, blocks-movement, opaque, flammable and
 * replaceable flags, then the push reaction.
 */
public final class Material
{
	public static final Material field_151579_a = new Material(MaterialColor.field_151660_b, false, false, false, false, false, true, PushReaction.NORMAL);
	public static final Material field_151594_q = new Material(MaterialColor.field_151660_b, false, false, false, false, false, false, PushReaction.DESTROY);
	public static final Material field_151585_k = new Material(MaterialColor.field_151669_i, false, false, false, false, false, false, PushReaction.DESTROY);
	public static final Material field_151582_l = new Material(MaterialColor.field_151669_i, false, false, false, false, true, true, PushReaction.DESTROY);
	public static final Material field_151586_h = new Material(MaterialColor.field_151662_n, true, false, false, false, false, true, PushReaction.DESTROY);
	public static final Material field_151587_i = new Material(MaterialColor.field_151656_f, true, false, false, false, false, true, PushReaction.DESTROY);
	public static final Material field_151577_b = new Material(MaterialColor.field_151661_c, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material field_151578_c = new Material(MaterialColor.field_151664_l, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material field_151595_p = new Material(MaterialColor.field_151658_d, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material field_151575_d = new Material(MaterialColor.field_151663_o, false, true, true, true, true, false, PushReaction.NORMAL);
	public static final Material field_151584_j = new Material(MaterialColor.field_151669_i, false, true, true, false, true, false, PushReaction.DESTROY);
	public static final Material field_151580_n = new Material(MaterialColor.field_151659_e, false, true, true, true, true, false, PushReaction.NORMAL);
	public static final Material field_151592_s = new Material(MaterialColor.field_151660_b, false, true, true, false, false, false, PushReaction.NORMAL);
	public static final Material field_151576_e = new Material(MaterialColor.field_151665_m, false, true, true, true, false, false, PushReaction.NORMAL);
	public static final Material field_151573_f = new Material(MaterialColor.field_151668_h, false, true, true, true, false, false, PushReaction.NORMAL);

	private final MaterialColor color;
	private final PushReaction pushReaction;
	private final boolean liquid, solid, blocksMovement, opaque, flammable, replaceable;

	public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMovement, boolean opaque, boolean flammable, boolean replaceable, PushReaction pushReaction)
	{
		this.color = color;
		this.liquid = liquid;
		this.solid = solid;
		this.blocksMovement = blocksMovement;
		this.opaque = opaque;
		this.flammable = flammable;
		this.replaceable = replaceable;
		this.pushReaction = pushReaction;
	}

	public boolean func_76224_d() { return liquid; }
	public boolean func_76220_a() { return solid; }
	public boolean func_76230_c() { return blocksMovement; }
	public boolean func_76217_h() { return flammable; }
	public boolean func_76222_j() { return replaceable; }
	public boolean func_76218_k() { return opaque; }
	public PushReaction func_186274_m() { return pushReaction; }
	public MaterialColor func_151565_r() { return color; }
}
