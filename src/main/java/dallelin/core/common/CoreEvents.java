/*
 * Hooks three game events for the library's blocks and items. Bone meal on an IBonemealable block
 * is answered by the block itself, and dye used on an IRGB16_Block is handed to its recolorBlock.
 * A sneaking mouse-wheel turn with an IToolMode item becomes a ModeChange message, which the
 * server applies to the item in the main hand. The channel and its one message are registered
 * once, when the class is loaded.
 */
package dallelin.core.common;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import dallelin.core.common.item.IToolMode;
import dallelin.core.common.rgb16.IRGB16_Block;

/**
 * The library's reactions to the game: bone meal on IBonemealable blocks, dye on IRGB16_Block
 * blocks and the IToolMode mode change.
 */
@Mod.EventBusSubscriber
public class CoreEvents
{
	/**
	 * Protocol "1" on both ends, so a peer with any other version string is refused.
	 */
	private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("dallelin", "core"), () -> "1", "1"::equals, "1"::equals);

	static
	{
		// Message id 0 is ModeChange, so any further message needs a new id.
		CHANNEL.registerMessage(0, ModeChange.class, ModeChange::encode, ModeChange::decode, ModeChange::handle);
	}

	@SubscribeEvent
	public static void onBonemeal(BonemealEvent event)
	{
		BlockState state = event.getBlock();
		if (!(state.func_177230_c() instanceof IBonemealable)) return;
		IBonemealable plant = (IBonemealable) state.func_177230_c();
		World world = event.getWorld();

		// canGrow is asked on both sides with the world's field_72995_K flag. The event is marked
		// ALLOW only when it holds.
		if (plant.canGrow(world, event.getPos(), state, world.field_72995_K))
		{
			// Growth happens only when field_72995_K is false and canUseBonemeal agrees. ALLOW is
			// set either way, so the event reports success even when that check says no.
			if (!world.field_72995_K && plant.canUseBonemeal(world, world.field_73012_v, event.getPos(), state)) plant.grow(world, world.field_73012_v, event.getPos(), state);
			event.setResult(Event.Result.ALLOW);
		}
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		ItemStack stack = event.getItemStack();
		BlockState state = event.getWorld().func_180495_p(event.getPos());
		// Only a DyeItem in hand on an IRGB16_Block goes on; every other click is left to the
		// game.
		if (!(stack.func_77973_b() instanceof DyeItem) || !(state.func_177230_c() instanceof IRGB16_Block)) return;
		PlayerEntity player = event.getPlayer();
		String dyeName = ((DyeItem) stack.func_77973_b()).func_195962_g().func_176610_l();

		// The dye colour is passed by name, and the hit vector comes from a ray result built on
		// the clicked position and face.
		if (((IRGB16_Block) state.func_177230_c()).recolorBlock(state, event.getWorld(), event.getPos(), player, event.getHand(), event.getFace(), Function.fakeMOP(event.getPos(), event.getFace()).func_216347_e(), dyeName))
		{
			// The stack loses one dye only when field_72995_K is false and the player's
			// field_75098_d flag is not set. Cancelling stops the dye's normal use.
			if (!event.getWorld().field_72995_K && !player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
			event.setCanceled(true);
			event.setCancellationResult(ActionResultType.func_233537_a_(event.getWorld().field_72995_K));
		}
	}

	/**
	 * Sneaking and turning the mouse wheel with an IToolMode item in the main hand asks the server
	 * to change its mode, instead of changing the hotbar slot.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onMouseScroll(InputEvent.MouseScrollEvent event)
	{
		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		// No player, no sneak, a zero delta, or any other item in the main hand leaves the scroll
		// to the game.
		if (player == null || !player.func_225608_bj_() || event.getScrollDelta() == 0D || !(player.func_184614_ca().func_77973_b() instanceof IToolMode)) return;
		// Scrolling up (positive delta) sends reverse = true; scrolling down sends false.
		CHANNEL.sendToServer(new ModeChange(event.getScrollDelta() > 0D));
		event.setCanceled(true);
	}

	public static class ModeChange
	{
		private final boolean reverse;

		public ModeChange(boolean reverse)
		{
			this.reverse = reverse;
		}

		private static void encode(ModeChange message, PacketBuffer buffer)
		{
			buffer.writeBoolean(message.reverse);
		}

		private static ModeChange decode(PacketBuffer buffer)
		{
			return new ModeChange(buffer.readBoolean());
		}

		private static void handle(ModeChange message, Supplier<NetworkEvent.Context> context)
		{
			// The sender is read on the network thread, while the item lookup and the mode change
			// run in enqueueWork.
			PlayerEntity player = context.get().getSender();
			context.get().enqueueWork(() ->
			{
				// With no sender, the empty stack fails the IToolMode check and nothing changes.
				// The item is checked again here because the hand may differ from the moment the
				// client scrolled.
				ItemStack stack = player != null ? player.func_184614_ca() : ItemStack.field_190927_a;
				if (stack.func_77973_b() instanceof IToolMode) ((IToolMode) stack.func_77973_b()).changeMode(player, stack, message.reverse);
			});
			context.get().setPacketHandled(true);
		}
	}
}
