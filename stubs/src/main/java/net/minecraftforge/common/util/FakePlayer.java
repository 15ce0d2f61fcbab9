// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.server.ServerWorld;

public class FakePlayer extends ServerPlayerEntity
{
	public FakePlayer(ServerWorld world, GameProfile name)
	{
		super(world.func_73046_m(), world, name, new PlayerInteractionManager(world));
	}
}
