// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.network;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class FMLPlayMessages
{
	/**
	 * Spawns a mod's entity on the client. Nothing travels here, so the message is itself the
	 * packet, and it carries the entity's data values too (the host sends them right after it),
	 * and what an IEntityAdditionalSpawnData entity writes.
	 */
	public static class SpawnEntity implements IPacket<Object>
	{
		private final EntityType<?> type;
		private final int entityId;
		private final UUID uuid;
		private final double posX, posY, posZ;
		private final float yaw, pitch;
		private final List<EntityDataManager.DataEntry<?>> data;
		private final PacketBuffer additional = new PacketBuffer();

		SpawnEntity(Entity entity)
		{
			this.type = entity.func_200600_R();
			this.entityId = entity.func_145782_y();
			this.uuid = entity.func_110124_au();
			this.posX = entity.func_226277_ct_();
			this.posY = entity.func_226278_cu_();
			this.posZ = entity.func_226281_cx_();
			this.yaw = entity.field_70177_z;
			this.pitch = entity.field_70125_A;
			this.data = entity.func_184212_Q().func_187231_c();
			if (entity instanceof IEntityAdditionalSpawnData) ((IEntityAdditionalSpawnData) entity).writeSpawnData(this.additional);
		}

		/** On the client: a copy made by the type's factory in the client's world. */
		public static void handle(SpawnEntity msg, Supplier<NetworkEvent.Context> ctx)
		{
			ctx.get().enqueueWork(() ->
			{
				ClientWorld world = Minecraft.func_71410_x().field_71441_e;
				Entity entity = world == null ? null : msg.type.func_200721_a(world);
				if (entity == null) return;
				entity.func_70080_a(msg.posX, msg.posY, msg.posZ, msg.yaw, msg.pitch);
				entity.func_184221_a(msg.uuid);
				entity.func_184212_Q().func_187218_a(msg.data);
				if (entity instanceof IEntityAdditionalSpawnData) ((IEntityAdditionalSpawnData) entity).readSpawnData(msg.additional);
				world.func_217411_a(msg.entityId, entity);
			});
			ctx.get().setPacketHandled(true);
		}
	}
}
