// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity implements ICapabilityProvider
{
	private static int nextEntityID;

	private final EntityType<?> type;
	private int entityId = ++nextEntityID;
	public World field_70170_p;
	protected final Random field_70146_Z = new Random();
	protected UUID field_96093_i = UUID.randomUUID();
	private Vector3d positionVec = Vector3d.field_186680_a;
	private Vector3d motion = Vector3d.field_186680_a;
	public double field_70169_q, field_70167_r, field_70166_s;
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public float field_70143_R;
	public int field_70173_aa;
	public boolean field_70128_L;
	protected boolean field_70122_E;
	private int fire, air = 300;
	private boolean sneaking, sprinting, inWater;
	@Nullable
	private ITextComponent customName;
	private float width, height;
	private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
	private final CompoundNBT persistentData = new CompoundNBT();
	protected final EntityDataManager field_70180_af = new EntityDataManager(this);

	public Entity(EntityType<?> type, World world)
	{
		this.type = type;
		this.field_70170_p = world;
		this.width = type == null ? 0.6F : type.getWidth();
		this.height = type == null ? 1.8F : type.getHeight();
		func_70107_b(0, 0, 0);
		func_70088_a();
	}

	protected void func_70088_a() {}
	protected void func_70037_a(CompoundNBT nbt) {}
	protected void func_213281_b(CompoundNBT nbt) {}
	/** The packet that makes this entity's copy on a client. */
	public abstract IPacket<?> func_213297_N();

	public EntityType<?> func_200600_R() { return type; }
	public int func_145782_y() { return entityId; }
	public void func_145769_d(int id) { entityId = id; }
	public UUID func_110124_au() { return field_96093_i; }
	public void func_184221_a(UUID uuid) { field_96093_i = uuid; }
	public EntityDataManager func_184212_Q() { return field_70180_af; }
	public World func_130014_f_() { return field_70170_p; }
	public Random func_70681_au() { return field_70146_Z; }

	public void func_70071_h_()
	{
		field_70169_q = func_226277_ct_();
		field_70167_r = func_226278_cu_();
		field_70166_s = func_226281_cx_();
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
		field_70173_aa++;
		inWater = field_70170_p.func_204610_c(func_233580_cy_()).func_206884_a(net.minecraft.tags.FluidTags.field_206959_a);
		// Burning here only counts down: Minecraft's tick also hurts a burning entity once a
		// second and takes fire from fire-immune entities four ticks at a time, while here their
		// count stays.
		if (fire > 0 && !func_230279_az_()) fire--;
	}

	public double func_226277_ct_() { return positionVec.field_72450_a; }
	public double func_226278_cu_() { return positionVec.field_72448_b; }
	public double func_226281_cx_() { return positionVec.field_72449_c; }
	public double func_226280_cw_() { return positionVec.field_72448_b + func_70047_e(); }
	public Vector3d func_213303_ch() { return positionVec; }
	public BlockPos func_233580_cy_() { return new BlockPos(positionVec); }

	public void func_70107_b(double x, double y, double z)
	{
		positionVec = new Vector3d(x, y, z);
		float w = width / 2.0F;
		boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + height, z + w);
	}

	public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch) { func_70012_b(x, y, z, yaw, pitch); }
	public boolean func_213373_a(double x, double y, double z, boolean particles) { func_70634_a(x, y, z); return true; }
	public void func_233576_c_(Vector3d pos) { func_70634_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c); }

	/** Moves by the vector, axis by axis (y, x, z), stopping at block collision shapes; lands when y is stopped going down. */
	public void func_213315_a(MoverType type, Vector3d move)
	{
		double[] d = {move.field_72448_b, move.field_72450_a, move.field_72449_c};
		boolean landed = false;
		for (int axis = 0; axis < 3; axis++)
		{
			if (d[axis] == 0) continue;
			AxisAlignedBB moved = axis == 0 ? boundingBox.func_72317_d(0, d[0], 0) : axis == 1 ? boundingBox.func_72317_d(d[1], 0, 0) : boundingBox.func_72317_d(0, 0, d[2]);
			// An axis that would collide is not moved at all, where Minecraft moves up to the
			// obstacle, and no step-up is tried.
			if (field_70170_p.func_226665_a__(this, moved))
			{
				Vector3d p = func_213303_ch();
				func_70107_b(p.field_72450_a + (axis == 1 ? d[1] : 0), p.field_72448_b + (axis == 0 ? d[0] : 0), p.field_72449_c + (axis == 2 ? d[2] : 0));
			}
			else
			{
				if (axis == 0 && d[0] < 0) landed = true;
				motion = new Vector3d(axis == 1 ? 0 : motion.field_72450_a, axis == 0 ? 0 : motion.field_72448_b, axis == 2 ? 0 : motion.field_72449_c);
			}
		}
		// Landing zeroes the fall distance without calling the fall-damage hook, which Minecraft
		// calls when an entity lands.
		field_70122_E = landed;
		if (landed) field_70143_R = 0;
		else if (d[0] < 0) field_70143_R -= d[0];
	}

	public Vector3d func_213322_ci() { return motion; }
	public void func_213317_d(Vector3d motion) { this.motion = motion; }
	public void func_213293_j(double x, double y, double z) { motion = new Vector3d(x, y, z); }
	public void func_70024_g(double x, double y, double z) { motion = motion.func_72441_c(x, y, z); }
	public AxisAlignedBB func_174813_aQ() { return boundingBox; }
	public void func_174826_a(AxisAlignedBB bb) { boundingBox = bb; }
	public float func_213311_cf() { return width; }
	public float func_213302_cg() { return height; }
	public float func_70047_e() { return height * 0.85F; }

	public double func_70092_e(double x, double y, double z)
	{
		double dx = func_226277_ct_() - x, dy = func_226278_cu_() - y, dz = func_226281_cx_() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_70068_e(Entity other) { return func_70092_e(other.func_226277_ct_(), other.func_226278_cu_(), other.func_226281_cx_()); }
	public float func_70032_d(Entity other) { return (float) Math.sqrt(func_70068_e(other)); }
	public Vector3d func_174824_e(float partialTicks) { return new Vector3d(func_226277_ct_(), func_226280_cw_(), func_226281_cx_()); }
	public Vector3d func_70040_Z() { return func_70676_i(1.0F); }

	public Vector3d func_70676_i(float partialTicks)
	{
		// partialTicks is ignored here; Minecraft interpolates yaw and pitch from their previous
		// values when it is not 1.
		float pitch = field_70125_A * ((float) Math.PI / 180F), yaw = -field_70177_z * ((float) Math.PI / 180F);
		float cy = MathHelper.func_76134_b(yaw), sy = MathHelper.func_76126_a(yaw), cp = MathHelper.func_76134_b(pitch), sp = MathHelper.func_76126_a(pitch);
		return new Vector3d(sy * cp, -sp, cy * cp);
	}

	public Direction func_174811_aO() { return Direction.func_176733_a(field_70177_z); }
	public boolean func_233570_aj_() { return field_70122_E; }
	public void func_230245_c_(boolean onGround) { field_70122_E = onGround; }
	public boolean func_225608_bj_() { return sneaking; }
	public void func_226284_e_(boolean sneaking) { this.sneaking = sneaking; }
	public boolean func_70051_ag() { return sprinting; }
	public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }
	public boolean func_70090_H() { return inWater; }
	/**
	 * Always false here; Minecraft reports whether the entity is in lava.
	 */
	public boolean func_180799_ab() { return false; }
	/**
	 * Any rain in the world counts here; Minecraft asks for rain at the entity's position, and a
	 * bubble column also counts.
	 */
	public boolean func_70026_G() { return inWater || field_70170_p.func_72896_J(); }
	public int func_70086_ai() { return air; }
	public void func_70050_g(int air) { this.air = air; }
	public int func_205010_bg() { return 300; }
	public boolean func_230279_az_() { return type != null && type.func_220340_c(); }
	public boolean func_70027_ad() { return fire > 0 && !func_230279_az_(); }
	public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }
	public void func_241209_g_(int ticks) { fire = ticks; }
	public int func_223314_ad() { return fire; }
	public void func_70066_B() { fire = 0; }
	public boolean func_70089_S() { return !field_70128_L; }
	public void func_70106_y() { remove(false); }
	public void remove(boolean keepData) { field_70128_L = true; }
	public boolean func_70067_L() { return false; }
	public boolean func_70104_M() { return false; }
	public boolean func_70075_an() { return true; }
	public boolean func_85031_j(Entity entity) { return false; }
	public boolean func_70097_a(DamageSource source, float amount) { return false; }
	public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }
	public ActionResultType func_184230_a(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }
	public void func_241841_a(ServerWorld world, net.minecraft.entity.effect.LightningBoltEntity bolt) { func_241209_g_(fire + 1); if (fire == 0) func_70015_d(8); func_70097_a(DamageSource.field_180137_b, 5.0F); }
	public void func_184185_a(SoundEvent sound, float volume, float pitch) {}
	public boolean func_180431_b(DamageSource source) { return false; }
	public float func_70111_Y() { return 0.0F; }
	private boolean noGravity;
	public boolean func_189652_ae() { return noGravity; }
	public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }
	@Nullable
	public net.minecraft.entity.item.ItemEntity func_199701_a_(net.minecraft.item.ItemStack stack) { return func_70099_a(stack, 0.0F); }

	// Riding

	@Nullable
	private Entity ridingEntity;
	private final java.util.List<Entity> passengers = new java.util.ArrayList<>();

	public boolean func_184220_m(Entity vehicle)
	{
		// Fails while already riding, where Minecraft dismounts first; Minecraft's checks against
		// riding loops and for room on the vehicle are also absent.
		if (vehicle == this || ridingEntity != null) return false;
		ridingEntity = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void func_184210_p()
	{
		if (ridingEntity != null) ridingEntity.passengers.remove(this);
		ridingEntity = null;
	}

	@Nullable
	public Entity func_184187_bx() { return ridingEntity; }
	public java.util.List<Entity> func_184188_bt() { return passengers; }
	public boolean func_184207_aI() { return !passengers.isEmpty(); }
	public void func_184226_ay() { for (Entity e : new java.util.ArrayList<>(passengers)) e.func_184210_p(); }

	// Drops

	@Nullable
	public net.minecraft.entity.item.ItemEntity func_199703_a(net.minecraft.util.IItemProvider item) { return func_199702_a(item, 0); }
	@Nullable
	public net.minecraft.entity.item.ItemEntity func_199702_a(net.minecraft.util.IItemProvider item, int offsetY) { return func_70099_a(new net.minecraft.item.ItemStack(item), offsetY); }

	@Nullable
	public net.minecraft.entity.item.ItemEntity func_70099_a(net.minecraft.item.ItemStack stack, float offsetY)
	{
		if (stack.func_190926_b() || field_70170_p.field_72995_K) return null;
		// No pickup delay is set, unlike Minecraft, which gives dropped items the default delay.
		net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + offsetY, func_226281_cx_(), stack);
		field_70170_p.func_217376_c(item);
		return item;
	}
	public boolean func_145818_k_() { return customName != null; }
	@Nullable
	public ITextComponent func_200201_e_() { return customName; }
	public void func_200203_b(@Nullable ITextComponent name) { customName = name; }
	public ITextComponent func_200200_C_() { return customName != null ? customName : func_225513_by_(); }
	protected ITextComponent func_225513_by_() { return new StringTextComponent(type == null ? getClass().getSimpleName() : String.valueOf(type.getRegistryName())); }
	public ITextComponent func_145748_c_() { return func_200200_C_(); }
	public void func_145747_a(ITextComponent message, UUID sender) {}
	public CompoundNBT getPersistentData() { return persistentData; }

	public CompoundNBT func_189511_e(CompoundNBT nbt)
	{
		nbt.func_218657_a("Pos", posList());
		nbt.func_74776_a("FallDistance", field_70143_R);
		nbt.func_74777_a("Fire", (short) fire);
		nbt.func_186854_a("UUID", field_96093_i);
		if (!persistentData.isEmpty()) nbt.func_218657_a("ForgeData", persistentData.func_74737_b());
		func_213281_b(nbt);
		return nbt;
	}

	private net.minecraft.nbt.ListNBT posList()
	{
		net.minecraft.nbt.ListNBT list = new net.minecraft.nbt.ListNBT();
		list.add(new net.minecraft.nbt.ValueNBT(6, func_226277_ct_()));
		list.add(new net.minecraft.nbt.ValueNBT(6, func_226278_cu_()));
		list.add(new net.minecraft.nbt.ValueNBT(6, func_226281_cx_()));
		return list;
	}

	public void func_70020_e(CompoundNBT nbt)
	{
		// Pos is saved but not read back, so a loaded entity keeps its position; Minecraft also
		// saves and restores motion, rotation, air and custom name, which are dropped here.
		field_70143_R = nbt.func_74760_g("FallDistance");
		fire = nbt.func_74765_d("Fire");
		if (nbt.func_186855_b("UUID")) field_96093_i = nbt.func_186857_a("UUID");
		if (nbt.func_74764_b("ForgeData")) persistentData.func_197643_a(nbt.func_74775_l("ForgeData"));
		func_70037_a(nbt);
	}

	/**
	 * Always empty; Forge's entity returns the capabilities attached to it.
	 */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }

	@Override
	public String toString() { return getClass().getSimpleName() + "[" + func_145782_y() + " @ " + positionVec + "]"; }
}
