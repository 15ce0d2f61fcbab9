/*
 * A hammer item built on ItemWrench that keeps a short "charge" value in its stack NBT, kept
 * between 0 and maxCharge. As a storm forge stack handler it finishes at once: it spawns lightning
 * on server worlds, calls StormForgeHelper.moveFire and fills the charge to its maximum. While
 * charged, a right-click targets the living entity or block face within 50 blocks. It then sends
 * PacketBolt to nearby players, plays sounds, strikes entities near the end point and spends one
 * charge. The charge also drives the tooltip, the client "mode" property, rarity, the durability
 * bar, the translation key suffix, func_77636_d and the enchantment levels applied on attack.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.Function;
import dallelin.core.common.ToolHelper;
import dallelin.core.common.item.ItemToolWithDamageSource;
import dallelin.core.common.item.ItemWrench;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.IStormForgeStackHandler;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.misc.StormForgeHelper;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketBolt;

public class ItemHammer extends ItemWrench implements IStormForgeStackHandler
{
	public ItemHammer(Item.Properties properties)
	{
		// Registers the hammer tool type with the harvest level taken from
		// ItemTier.IRON.func_200925_d().
		super(properties.addToolType(ToolHelper.TYPE_HAMMER, ItemTier.IRON.func_200925_d()));
		this.tooltip((stack, world, tooltip, advanced) ->
		{
			// The hint line appears only while uncharged; charge never drops below 0, so this
			// means exactly 0.
			if (getCharge(stack) < 1) tooltip.add(new TranslationTextComponent("info.terraqueous.hammer"));
		});
		doLater();
	}

	@SuppressWarnings("deprecation")
	public void doLater()
	{
		// Client side only: adds a "mode" property getter that returns 1 when charged and 0
		// otherwise.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.OVERRIDES.add(Triple.of(this, "mode", (IItemPropertyGetter) (stack, world, entity) -> getCharge(stack) > 0 ? 1F : 0F)));
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> list)
	{
		// Adds one stack per matching group, with the charge tag written explicitly as 0.
		if (this.func_194125_a(group))
		{
			ItemStack stack = new ItemStack(this);
			this.addCharge(stack, 0);
			list.add(stack.func_77946_l());
		}
	}

	@Override
	public boolean func_77616_k(ItemStack stack)
	{
		// Returns false for every stack.
		return false;
	}

	/**
	 * Upper bound for every stored or reported charge; the lower bound is 0.
	 */
	private static final short maxCharge = 25;

	private void addCharge(ItemStack stack, int value)
	{
		// Reads through getCharge, which creates the tag if absent, then writes the sum kept
		// within 0 and 25. For example, 3 + 25 stores 25 and 0 - 1 stores 0.
		int charge = this.getCharge(stack) + value;
		stack.func_196082_o().func_74777_a("charge", (short) MathHelper.func_76125_a(charge, 0, maxCharge));
	}

	private short getCharge(ItemStack stack)
	{
		CompoundNBT nbt = stack.func_196082_o();
		// A missing key is written as 0, so even read-only queries such as tooltip or rarity add
		// the tag to the stack.
		if (!nbt.func_74764_b("charge")) nbt.func_74777_a("charge", (short) 0);
		return (short) MathHelper.func_76125_a(nbt.func_74765_d("charge"), 0, maxCharge);
	}

	private void useCharge(ItemStack stack)
	{
		// At 0 the bounded write keeps the charge at 0.
		this.addCharge(stack, -1);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		ActionResultType wrench = super.func_195939_a(context);
		// A PASS from the wrench logic falls back to Items.field_151037_a's handler with the same
		// context; any other result is returned unchanged.
		return wrench == ActionResultType.PASS ? Items.field_151037_a.func_195939_a(context) : wrench;
	}

	@Override
	public Rarity func_77613_e(ItemStack stack)
	{
		return this.getCharge(stack) > 0 ? Rarity.EPIC : super.func_77613_e(stack);
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack)
	{
		// The bar is shown only while charged.
		return getCharge(stack) > 0;
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack)
	{
		// Full charge shows as 0.0 and charge 10 as 1 - 10/25 = 0.6; 0 returns 0 but the bar is
		// hidden then.
		return getCharge(stack) > 0 ? 1D - (getCharge(stack) / (double) maxCharge) : 0D;
	}

	@Override
	public boolean handleStack(ItemStack stack)
	{
		// Accepts every stack.
		return true;
	}

	@Override
	public ItemStack processStack(ItemStack stack, int ticks, boolean struck, World world, BlockPos pos)
	{
		// Lightning is spawned only for server worlds, but moveFire runs on both sides. Adding
		// maxCharge always brings the charge to 25, whatever its previous value.
		if (world instanceof ServerWorld) StormForgeHelper.spawnLighting((ServerWorld) world, pos, false);
		StormForgeHelper.moveFire(world, pos);
		this.addCharge(stack, maxCharge);
		return stack;
	}

	@Override
	public boolean isFinished(ItemStack stack, int ticks, boolean struck, World world, BlockPos pos)
	{
		// Processing completes at once, matching ticksToComplete of 0.
		return true;
	}

	@Override
	public int ticksToComplete(ItemStack stack)
	{
		return 0;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		// An uncharged hammer skips everything and falls through to the parent result.
		if (this.getCharge(stack) > 0)
		{
			player.func_184609_a(hand); // Swing the player's arm
			Vector3d end = null;
			// A living entity in range takes priority; block targeting is used only when none is
			// found.
			Entity entityInFront = Function.getLivingEntityInFront(world, player, 50D);
			if (entityInFront != null) end = entityInFront.func_213303_ch();
			else // Didn't hit an entity, look for a block in our sights
			{
				Function.BlockInfo info = Function.getBlockInfront(world, player, 50D, false);
				if (info != null)
				{
					// Uses the position adjacent to the struck face; the bolt end is set only when
					// func_175623_d accepts that position.
					BlockPos firePos = info.pos.func_177972_a(info.face);
					end = world.func_175623_d(firePos) ? info.vec : null; // We only care about air blocks

					// On the server, a block is placed here with a 50% chance, gated by the game
					// rule and a placement check, even when end stays null.
					if (!world.field_72995_K && world.field_73012_v.nextBoolean() && world.func_82736_K().func_223586_b(GameRules.field_223598_a) && Blocks.field_150480_ab.func_176223_P().func_196955_c(world, firePos)) world.func_175656_a(firePos, Blocks.field_150480_ab.func_176223_P());
				}
			}

			if (end != null)
			{
				// Packets, sounds and damage happen only on the server, while the charge cost
				// below applies on both sides.
				if (!world.field_72995_K && world instanceof ServerWorld)
				{
					// The bolt starts at the player's position, raised by half of func_70047_e().
					Vector3d start = player.func_213303_ch().func_72441_c(0D, player.func_70047_e() / 2F, 0D);
					PacketBolt packet = new PacketBolt(start, end, 0xFF80FF);
					// Get all nearby players near each vertex (within a 16 block radius)
					List<ServerPlayerEntity> startPlayers = world.func_217357_a(ServerPlayerEntity.class, new AxisAlignedBB(start.field_72450_a, start.field_72448_b, start.field_72449_c, start.field_72450_a + 1D, start.field_72448_b + 1D, start.field_72449_c + 1D).func_72321_a(16D, 16D, 16D));
					// Each box is one block at the point, grown by 16 in every direction; players
					// in both lists are merged without duplicates.
					List<ServerPlayerEntity> endPlayers = world.func_217357_a(ServerPlayerEntity.class, new AxisAlignedBB(end.field_72450_a, end.field_72448_b, end.field_72449_c, end.field_72450_a + 1D, end.field_72448_b + 1D, end.field_72449_c + 1D).func_72321_a(16D, 16D, 16D));
					// Pick out the players from the list not contained in both and add them to the first list
					for (ServerPlayerEntity listedPlayer : endPlayers)
						if (!startPlayers.contains(listedPlayer)) startPlayers.add(listedPlayer);
					// Send a lightning bolt packet to all of the players in all of the vertices
					NetworkHandler.sendToList(packet, startPlayers);
					// Play the arcing sound at the player, and the sparking sound at the surge point
					world.func_184148_a(null, start.field_72450_a, start.field_72448_b, start.field_72449_c, Values.soundArc, SoundCategory.PLAYERS, 1F, 1F);
					world.func_184148_a(null, end.field_72450_a, end.field_72448_b, end.field_72449_c, Values.soundSpark, SoundCategory.PLAYERS, 1F, 1F);
					// Create a bolt entity to strike anything which might be at the surge point
					@SuppressWarnings("resource")
					LightningBoltEntity passedBolt = EntityType.field_200728_aG.func_200721_a(world);
					passedBolt.func_233576_c_(end); // Move the bolt to the surge point
					passedBolt.func_233623_a_(false); // setEffectOnly
					// Do damage to any entities the passedBolt might have hit
					List<Entity> entities = world.func_217357_a(Entity.class, new AxisAlignedBB(end.field_72450_a, end.field_72448_b, end.field_72449_c, end.field_72450_a + 1D, end.field_72448_b + 1D, end.field_72449_c + 1D).func_72321_a(2D, 2D, 2D));
					for (Entity entity : entities)
						if (!ForgeEventFactory.onEntityStruckByLightning(entity, passedBolt)) entity.func_241841_a((ServerWorld) world, passedBolt);
				}

				// One charge is spent only when a target was found and the player's field_75098_d
				// flag is unset.
				if (!player.field_71075_bZ.field_75098_d) this.useCharge(stack);
			}
		}

		// The parent result is returned on every path.
		return super.func_77659_a(world, player, hand);
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity victim)
	{
		// Builds a throwaway Items.field_151055_y stack carrying the bonus enchantments.
		// field_180313_o is level 8 while charged, else 3. Attacking does not spend charge.
		ItemStack extraModifiers = new ItemStack(Items.field_151055_y);
		extraModifiers.func_77966_a(Enchantments.field_180313_o, getCharge(stack) > 0 ? 8 : 3);
		extraModifiers.func_77966_a(Enchantments.field_185302_k, 3);
		player.func_184185_a(Values.soundHammer, 1F, 1F);

		return ItemToolWithDamageSource.onLeftClickEntity(player, victim, null, extraModifiers);
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// A charged hammer gets a separate ".activated" translation key.
		return super.func_77667_c(stack) + (getCharge(stack) > 0 ? ".activated" : "");
	}

	@Override
	public boolean hasContainerItem(ItemStack stack)
	{
		// True for every stack, so the handling that asks for a container item gets the
		// func_77946_l result from getContainerItem.
		return true;
	}

	@Override
	public ItemStack getContainerItem(ItemStack stack)
	{
		return stack.func_77946_l();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean func_77636_d(ItemStack stack)
	{
		// True exactly while charged.
		return getCharge(stack) > 0;
	}
}
