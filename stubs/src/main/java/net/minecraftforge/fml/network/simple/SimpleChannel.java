// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * In-process channel: a message is encoded into a PacketBuffer, decoded into a new message and
 * handled at once "on the other side". There is one local client; the host sets localPlayer to
 * the server player standing for it (the sender of its packets and the only client receiving).
 */
public class SimpleChannel
{
	public static Supplier<ServerPlayerEntity> localPlayer = () -> null;

	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

	private static class Codec<MSG>
	{
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

		Codec(BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler)
		{
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}
	}

	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler)
	{
		if (codecs.put(type, new Codec<>(encoder, decoder, handler)) != null) throw new IllegalArgumentException("Message registered twice: " + type);
	}

	public <MSG> void sendToServer(MSG message)
	{
		deliver(message, new NetworkEvent.Context(localPlayer.get()));
	}

	/** While a packet is handled on the client: a client has no players to send to. */
	private static boolean onClient;

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message)
	{
		ServerPlayerEntity local = localPlayer.get();
		if (onClient || (local != null && target.getTarget() != local)) return;
		onClient = true;
		try { deliver(message, new NetworkEvent.Context(null)); }
		finally { onClient = false; }
	}

	@SuppressWarnings("unchecked")
	private <MSG> void deliver(MSG message, NetworkEvent.Context context)
	{
		Codec<MSG> codec = (Codec<MSG>) codecs.get(message.getClass());
		if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
		PacketBuffer buffer = new PacketBuffer();
		codec.encoder.accept(message, buffer);
		MSG received = codec.decoder.apply(buffer);
		codec.handler.accept(received, () -> context);
	}
}
