// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity
{
	public final MinecraftServer field_184104_b;
	public final PlayerInteractionManager field_71134_c;
	public ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler();

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile, PlayerInteractionManager interactionManager)
	{
		super(world, world.func_241135_u_(), 0.0F, profile);
		this.field_184104_b = server;
		this.field_71134_c = interactionManager;
		interactionManager.field_73090_b = this;
	}

	public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }

	private int windowId;

	/** Opens the provider's container as the player's open container. */
	@Override
	public java.util.OptionalInt func_213829_a(net.minecraft.inventory.container.INamedContainerProvider provider)
	{
		// Unlike vanilla, an open container is not closed first, nothing is sent to the client and
		// no listener is added.
		if (provider == null) return java.util.OptionalInt.empty();
		windowId = windowId % 100 + 1;
		net.minecraft.inventory.container.Container container = provider.createMenu(windowId, field_71071_by, this);
		if (container == null) return java.util.OptionalInt.empty();
		field_71070_bA = container;
		return java.util.OptionalInt.of(windowId);
	}

	@Override
	public boolean func_175149_v() { return field_71134_c.func_73081_b() == GameType.SPECTATOR; }

	@Override
	public boolean func_184812_l_() { return field_71134_c.func_73081_b() == GameType.CREATIVE; }
}
