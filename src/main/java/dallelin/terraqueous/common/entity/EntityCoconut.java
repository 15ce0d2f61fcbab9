package dallelin.terraqueous.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.block.BlockLeavesCoconut;
import dallelin.terraqueous.common.misc.PlantFunctions;

/**
 * A coconut. One grown by coconut leaves hangs under them, starts small and swells to full size,
 * then may fall like other fruit; it also falls when hit or when the leaves go. On the ground, or
 * spawned by the coconut item, use picks it up and a hit knocks it loose as an item.
 */
public class EntityCoconut extends Entity implements IEntityAdditionalSpawnData
{
	/** Render scale: 0.25 when it sets on the tree, 1 when grown. */
	public float field_213325_aI = 1.0F;
	private boolean onTree;

	public EntityCoconut(EntityType<? extends EntityCoconut> type, World world)
	{
		super(type, world);
	}

	/** With onTree, pos is the leaves block and the coconut hangs just below it. */
	public EntityCoconut(World world, BlockPos pos, boolean onTree)
	{
		this(Values.entityCoconut, world);
		this.onTree = onTree;
		this.field_213325_aI = onTree ? 0.25F : 1.0F;
		this.func_70107_b(pos.func_177958_n() + 0.5D, onTree ? pos.func_177956_o() - 0.3D : pos.func_177956_o(), pos.func_177952_p() + 0.5D);
		this.field_70177_z = world.field_73012_v.nextFloat() * 360F;
	}

	public boolean isOnTree() { return this.onTree; }

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (this.onTree)
		{
			if (this.field_213325_aI < 1.0F) this.field_213325_aI = Math.min(1.0F, this.field_213325_aI + 0.001F);

			BlockPos leaves = this.func_233580_cy_().func_177984_a();
			// The leaves gone, it drops. Grown, it is tried about as often as a block gets a random
			// tick, with the fruit-fall rule of the coconut tree.
			if (!(this.field_70170_p.func_180495_p(leaves).func_177230_c() instanceof BlockLeavesCoconut)) this.onTree = false;
			else if (!this.field_70170_p.field_72995_K && this.field_213325_aI >= 1.0F && this.field_70146_Z.nextInt(1365) == 0 && PlantFunctions.dropFruit(this.field_70170_p, leaves, PlantAPI.TreeType.COCONUT)) this.onTree = false;
			return;
		}

		if (!this.func_189652_ae()) this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
		this.func_213315_a(MoverType.SELF, this.func_213322_ci());
		// Friction, and no bounce once it lands.
		this.func_213317_d(this.func_213322_ci().func_216372_d(0.98D, 0.98D, 0.98D));
		if (this.field_70122_E) this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, 0.0D, 0.7D));
	}

	@Override
	public boolean func_70067_L() { return !this.field_70128_L; }

	@Override
	public ActionResultType func_184230_a(PlayerEntity player, Hand hand)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			Function.giveItem(player, this.getItem());
			this.func_70106_y();
		}

		return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (this.func_180431_b(source) || this.field_70128_L) return false;

		if (!this.field_70170_p.field_72995_K)
		{
			if (this.onTree) this.onTree = false;
			else
			{
				this.func_199701_a_(this.getItem());
				this.func_70106_y();
			}
		}

		return true;
	}

	private ItemStack getItem()
	{
		Item coconut = Values.itemTreeFruit.get(PlantAPI.TreeType.COCONUT);
		return coconut == null ? ItemStack.field_190927_a : new ItemStack(coconut);
	}

	@Override
	protected void func_70088_a() { }

	@Override
	public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }

	@Override
	public void writeSpawnData(PacketBuffer buffer)
	{
		buffer.writeBoolean(this.onTree);
		buffer.writeFloat(this.field_213325_aI);
	}

	@Override
	public void readSpawnData(PacketBuffer buffer)
	{
		this.onTree = buffer.readBoolean();
		this.field_213325_aI = buffer.readFloat();
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt)
	{
		this.onTree = nbt.func_74767_n("OnTree");
		this.field_213325_aI = nbt.func_74764_b("Size") ? nbt.func_74760_g("Size") : 1.0F;
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt)
	{
		nbt.func_74757_a("OnTree", this.onTree);
		nbt.func_74776_a("Size", this.field_213325_aI);
	}
}
