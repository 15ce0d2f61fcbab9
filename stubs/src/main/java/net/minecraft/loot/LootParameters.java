// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.loot;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Keys here are bare names and print as such; the host's are namespaced ids printed in angle
 * brackets.
 */
public class LootParameters
{
	public static final LootParameter<Entity> field_216281_a = new LootParameter<>("this_entity");
	public static final LootParameter<PlayerEntity> field_216282_b = new LootParameter<>("last_damage_player");
	public static final LootParameter<DamageSource> field_216283_c = new LootParameter<>("damage_source");
	public static final LootParameter<Entity> field_216284_d = new LootParameter<>("killer_entity");
	public static final LootParameter<Entity> field_216285_e = new LootParameter<>("direct_killer_entity");
	public static final LootParameter<Vector3d> field_237457_g_ = new LootParameter<>("origin");
	public static final LootParameter<BlockState> field_216287_g = new LootParameter<>("block_state");
	public static final LootParameter<TileEntity> field_216288_h = new LootParameter<>("block_entity");
	public static final LootParameter<ItemStack> field_216289_i = new LootParameter<>("tool");
}
