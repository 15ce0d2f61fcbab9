/*
 * Sets up the mod's single SimpleChannel and wraps its send calls for the packet classes.
 * initialise must run before any send method, because channel stays null until then. Client and
 * server each look up a packet's codec and handler by the index it was registered under.
 */
package dallelin.terraqueous.common.network;

import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's one channel. Every packet class has static encode, decode and handle, registered in
 * this order.
 */
public class NetworkHandler
{
	private static final String PROTOCOL_VERSION = "1";
	private static SimpleChannel channel;

	public static void initialise(String modId)
	{
		// Each of the two checks accepts the other side only when its version string equals
		// PROTOCOL_VERSION, so changing "1" makes builds with different values refuse each other.
		channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(modId, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

		// Indices come from registration order, 0 to 3. Both sides must register the same packets
		// in the same order, because inserting one in the middle renumbers every packet after it.
		int index = 0;
		channel.registerMessage(index++, PacketBolt.class, PacketBolt::encode, PacketBolt::decode, PacketBolt::handle);
		channel.registerMessage(index++, PacketColorizer.class, PacketColorizer::encode, PacketColorizer::decode, PacketColorizer::handle);
		channel.registerMessage(index++, PacketEquipmentChange.class, PacketEquipmentChange::encode, PacketEquipmentChange::decode, PacketEquipmentChange::handle);
		channel.registerMessage(index++, PacketJeiCraftBench.class, PacketJeiCraftBench::encode, PacketJeiCraftBench::decode, PacketJeiCraftBench::handle);
	}

	public static void sendToServer(Object packet)
	{
		channel.sendToServer(packet);
	}

	public static void sendToPlayer(Object packet, ServerPlayerEntity player)
	{
		channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
	}

	public static void sendToList(Object packet, List<ServerPlayerEntity> players)
	{
		// Sends one packet per player in list order; an empty list sends nothing.
		for (ServerPlayerEntity player : players) sendToPlayer(packet, player);
	}
}
