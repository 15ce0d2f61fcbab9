package dallelin.terraqueous.common.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import dallelin.terraqueous.common.inventory.ContainerCraftBench;

/**
 * Client to server, from JEI's transfer button: puts the recipe's inputs, in order, into the
 * craft bench's ghost grid (slots 0-8) of the open container with that window id.
 */
public class PacketJeiCraftBench
{
	private final int windowId;
	private final List<ItemStack> stacks;

	public PacketJeiCraftBench(int windowId, List<ItemStack> stacks)
	{
		this.windowId = windowId;
		this.stacks = stacks;
	}

	public static void encode(PacketJeiCraftBench packet, PacketBuffer buffer)
	{
		buffer.func_150787_b(packet.windowId);
		buffer.func_150787_b(packet.stacks.size());
		for (ItemStack stack : packet.stacks) buffer.func_150788_a(stack);
	}

	public static PacketJeiCraftBench decode(PacketBuffer buffer)
	{
		int windowId = buffer.func_150792_a();
		int size = buffer.func_150792_a();
		List<ItemStack> stacks = new ArrayList<>();
		for (int index = 0; index < size; index++) stacks.add(buffer.func_150791_c());
		return new PacketJeiCraftBench(windowId, stacks);
	}

	public static void handle(PacketJeiCraftBench packet, Supplier<NetworkEvent.Context> context)
	{
		ServerPlayerEntity player = context.get().getSender();

		context.get().enqueueWork(() -> {
			if (player == null || !(player.field_71070_bA instanceof ContainerCraftBench) || player.field_71070_bA.field_75152_c != packet.windowId) return;
			ContainerCraftBench container = (ContainerCraftBench) player.field_71070_bA;

			// Ghost slots hold one item each, as when clicked; positions past the list are cleared.
			for (int slot = 0; slot < 9; slot++)
			{
				ItemStack stack = slot < packet.stacks.size() ? packet.stacks.get(slot).func_77946_l() : ItemStack.field_190927_a;
				if (!stack.func_190926_b()) stack.func_190920_e(1);
				container.func_75139_a(slot).func_75215_d(stack);
			}

			container.func_75130_a(null);
		});
		context.get().setPacketHandled(true);
	}
}
