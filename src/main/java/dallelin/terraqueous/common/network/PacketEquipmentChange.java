/*
 * Mirrors a server-side equipment change on the client. The slot name and the two stacks are
 * written as a string and two item stacks, then read back in that order. On the client thread they
 * are passed to EventHandler.processLivingEquipmentChangeEvent for the local player.
 */
package dallelin.terraqueous.common.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import dallelin.terraqueous.common.misc.EventHandler;

/**
 * Server to client: repeats a player's equipment change on the client's own player, so its
 * cloud-walk state follows the server's.
 */
public class PacketEquipmentChange
{
	private final String slotName;
	private final ItemStack from, to;

	public PacketEquipmentChange(String slotName, ItemStack from, ItemStack to)
	{
		this.slotName = slotName;
		this.from = from;
		this.to = to;
	}

	public static void encode(PacketEquipmentChange packet, PacketBuffer buffer)
	{
		buffer.func_180714_a(packet.slotName);
		buffer.func_150788_a(packet.from);
		buffer.func_150788_a(packet.to);
	}

	public static PacketEquipmentChange decode(PacketBuffer buffer)
	{
		// The reads follow encode's order: slot name, then from, then to.
		return new PacketEquipmentChange(buffer.func_150789_c(32767), buffer.func_150791_c(), buffer.func_150791_c());
	}

	public static void handle(PacketEquipmentChange packet, Supplier<NetworkEvent.Context> context)
	{
		// DistExecutor keeps the client-only apply from being reached on a dedicated server.
		context.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> apply(packet)));
		context.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void apply(PacketEquipmentChange packet)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// The packet names no entity, so the change is always applied to the local player. If
		// there is no player yet, the packet is dropped.
		if (mc.field_71439_g != null) EventHandler.processLivingEquipmentChangeEvent(mc.field_71439_g, packet.slotName, packet.from, packet.to);
	}
}
