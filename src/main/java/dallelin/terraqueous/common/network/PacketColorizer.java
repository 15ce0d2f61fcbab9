package dallelin.terraqueous.common.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import dallelin.terraqueous.common.item.ItemColorizer;

/**
 * Client to server, from the colorizer screen: preset -1 sets the held colorizer's colour, any
 * other preset stores the colour and name in that preset slot.
 */
public class PacketColorizer
{
	private final int preset;
	private final short rgb16;
	private final String name;

	public PacketColorizer(int preset, short rgb16, String name)
	{
		this.preset = preset;
		this.rgb16 = rgb16;
		this.name = name;
	}

	public static void encode(PacketColorizer packet, PacketBuffer buffer)
	{
		buffer.writeInt(packet.preset);
		buffer.writeShort(packet.rgb16);
		buffer.func_180714_a(packet.name);
	}

	public static PacketColorizer decode(PacketBuffer buffer)
	{
		return new PacketColorizer(buffer.readInt(), buffer.readShort(), buffer.func_150789_c(32767));
	}

	public static void handle(PacketColorizer packet, Supplier<NetworkEvent.Context> context)
	{
		ServerPlayerEntity player = context.get().getSender();

		context.get().enqueueWork(() -> {
			if (player == null) return;
			// The screen is opened from the held colorizer, main hand first.
			ItemStack stack = player.func_184614_ca();
			if (!(stack.func_77973_b() instanceof ItemColorizer)) stack = player.func_184592_cb();
			if (!(stack.func_77973_b() instanceof ItemColorizer)) return;

			ItemColorizer colorizer = (ItemColorizer) stack.func_77973_b();
			if (packet.preset == -1) colorizer.setRGB16(stack, packet.rgb16);
			else colorizer.setRGB16Preset(stack, packet.preset, packet.rgb16, packet.name);
		});
		context.get().setPacketHandled(true);
	}
}
