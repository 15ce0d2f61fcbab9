/*
 * Carries a bolt's two end points and a packed colour from server to client, where the bolt is
 * drawn as particles. encode writes six doubles and then an int, and decode reads them back in
 * that same order. handle queues the drawing onto the client's main thread and marks the packet
 * handled at once.
 */
package dallelin.terraqueous.common.network;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: draws the hammer's lightning bolt from start to end in the given colour.
 */
public class PacketBolt
{
	private final Vector3d start, end;
	private final int color;

	public PacketBolt(Vector3d start, Vector3d end, int color)
	{
		this.start = start;
		this.end = end;
		this.color = color;
	}

	public static void encode(PacketBolt packet, PacketBuffer buffer)
	{
		buffer.writeDouble(packet.start.field_72450_a);
		buffer.writeDouble(packet.start.field_72448_b);
		buffer.writeDouble(packet.start.field_72449_c);
		buffer.writeDouble(packet.end.field_72450_a);
		buffer.writeDouble(packet.end.field_72448_b);
		buffer.writeDouble(packet.end.field_72449_c);
		buffer.writeInt(packet.color);
	}

	public static PacketBolt decode(PacketBuffer buffer)
	{
		Vector3d start = new Vector3d(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
		Vector3d end = new Vector3d(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
		return new PacketBolt(start, end, buffer.readInt());
	}

	public static void handle(PacketBolt packet, Supplier<NetworkEvent.Context> context)
	{
		// DistExecutor keeps the client-only drawBolt from being reached when this runs on a
		// dedicated server.
		context.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> drawBolt(packet)));
		context.get().setPacketHandled(true);
	}

	/**
	 * The bolt is a chain of particles, one every quarter block, each point pushed up to 0.3 blocks
	 * sideways so the line zigzags.
	 */
	@OnlyIn(Dist.CLIENT)
	private static void drawBolt(PacketBolt packet)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		// Without a client world there is nowhere to put particles.
		if (world == null) return;

		// The colour is read as 0xRRGGBB. For example, 0xFF8000 gives channels 1.0, about 0.502
		// (128 / 255) and 0.0.
		RedstoneParticleData particle = new RedstoneParticleData(((packet.color >> 16) & 0xFF) / 255F, ((packet.color >> 8) & 0xFF) / 255F, (packet.color & 0xFF) / 255F, 1.0F);
		Vector3d line = packet.end.func_178788_d(packet.start);
		// Four points per block, truncated and never below one: a length of 2.6 gives 10.4, so 10
		// steps. The floor of one keeps the division in the loop away from zero.
		int steps = Math.max(1, (int) (line.func_72433_c() * 4D));
		Random random = world.field_73012_v;

		// step runs up to steps inclusive, so both ends get a particle: 10 steps draw 11 points.
		for (int step = 0; step <= steps; step++)
		{
			Vector3d point = packet.start.func_178787_e(line.func_186678_a((double) step / steps));
			// (nextDouble - 0.5) * 0.6 lies in [-0.3, 0.3) and is drawn separately for each axis.
			world.func_195594_a(particle, point.field_72450_a + (random.nextDouble() - 0.5D) * 0.6D, point.field_72448_b + (random.nextDouble() - 0.5D) * 0.6D, point.field_72449_c + (random.nextDouble() - 0.5D) * 0.6D, 0D, 0D, 0D);
		}
	}
}
