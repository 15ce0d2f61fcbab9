// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ItemUseContext
{
	@Nullable
	private final PlayerEntity player;
	private final Hand hand;
	private final BlockRayTraceResult rayTraceResult;
	private final World world;
	private final ItemStack item;

	public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult)
	{
		this(player.field_70170_p, player, hand, player.func_184586_b(hand), rayTraceResult);
	}

	protected ItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack item, BlockRayTraceResult rayTraceResult)
	{
		this.player = player;
		this.hand = hand;
		this.rayTraceResult = rayTraceResult;
		this.item = item;
		this.world = world;
	}

	protected final BlockRayTraceResult func_242401_i() { return rayTraceResult; }
	public BlockPos func_195995_a() { return rayTraceResult.func_216350_a(); }
	public Direction func_196000_l() { return rayTraceResult.func_216354_b(); }
	public Vector3d func_221532_j() { return rayTraceResult.func_216347_e(); }
	public boolean func_221533_k() { return rayTraceResult.func_216353_d(); }
	public ItemStack func_195996_i() { return item; }
	@Nullable
	public PlayerEntity func_195999_j() { return player; }
	public Hand func_221531_n() { return hand; }
	public World func_195991_k() { return world; }
	public Direction func_195992_f() { return player == null ? Direction.NORTH : player.func_174811_aO(); }
	public boolean func_225518_g_() { return player != null && player.func_226563_dT_(); }
	public float func_195990_h() { return player == null ? 0.0F : player.field_70177_z; }
}
