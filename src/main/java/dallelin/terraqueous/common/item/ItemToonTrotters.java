/*
 * Boots that catch a falling wearer by cancelling downward motion and fall distance. Each armour
 * tick calls checkFall, which keeps a small state machine in the stack's "status" tag under
 * active_state: 0 idle, 1 catching, and any other value disabled. Idle boots begin catching over a
 * liquid or a drop of two open blocks, if the look and movement tests pass. Catching ends on
 * ground or turns to disabled on demand, and disabled returns to idle through func_233570_aj_.
 * Only the feather falling enchantment is offered at the table, and capabilities come from the
 * Curios integration under "toon_trotters".
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ObjectHolder;

import dallelin.terraqueous.modintegration.curios.Curios_Base;

public class ItemToonTrotters extends ArmorItem
{
	/**
	 * Forge's ObjectHolder fills this with the enchantment registered as
	 * minecraft:feather_falling, and canApplyAtEnchantingTable compares against it.
	 */
	@ObjectHolder("minecraft:feather_falling")
	private static Enchantment FEATHER_FALLING;

	public ItemToonTrotters(Item.Properties builder)
	{
		super(ArmorMaterial.UTILITY, EquipmentSlotType.FEET, builder);
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type)
	{
		// The same texture is used for every stack, slot and layer type.
		return "terraqueous:textures/model/armor/toon_trotters.png";
	}

	@Override
	public void onArmorTick(ItemStack stack, World world, PlayerEntity player)
	{
		// The work sits in static checkFall, which takes any Entity and stack.
		checkFall(stack, player);
	}

	/**
	 * See if there's anything to do here
	 *
	 * @param stack - ItemStack considered the boots or ToonTrotters
	 * @param effectedPlayer - the entity wearing them
	 */
	public static void checkFall(ItemStack stack, Entity effectedPlayer)
	{
		// State changes happen only on ticks with negative vertical motion; on other ticks the
		// stored state is left as it is.
		if (stack.func_190926_b() || effectedPlayer.func_213322_ci().func_82617_b() >= 0D) return;

		CompoundNBT tag = stack.func_190925_c("status");
		// A missing key reads as 0, so new boots start idle.
		byte activeState = tag.func_74771_c("active_state");

		/* Required objects */
		World world = effectedPlayer.func_130014_f_();
		// The search starts at the block just below the entity's position.
		BlockPos pos = effectedPlayer.func_233580_cy_().func_177977_b();
		boolean doActive = false;

		switch (activeState)
		{
			case 0: // Inactive
				// Idle boots arm when func_70051_ag holds and field_70125_A is under 15, or
				// whenever field_70125_A is under -15.
				if ((effectedPlayer.func_70051_ag() && effectedPlayer.field_70125_A < 15F) || effectedPlayer.field_70125_A < -15F)
				{
					/* Determine if added protection is required */
					BlockState blockstatet = world.func_180495_p(pos);
					// A liquid directly below arms the boots at once.
					doActive = blockstatet.func_185904_a().func_76224_d();

					if (!doActive)
					{
						int i = 0;
						// Probes at most two blocks down, and i counts the ones that are not
						// ground. The boots arm only if both fail, e.g. air then stone gives i = 1
						// and no catch.
						for (int j = 0; j < 2; j++)
						{
							if (isGround(world, pos, blockstatet)) break;
							i++;
							pos = pos.func_177977_b();
							blockstatet = world.func_180495_p(pos);
						}

						doActive = i > 1;
					}

					if (doActive) tag.func_74774_a("active_state", (byte) 1);
				}
				break;
			case 1: // Falling
				// Ground below returns the state to idle, while func_225608_bj_ or a field_70125_A
				// above 30 disables it so the wearer can drop.
				if (isGround(world, pos, null))
				{
					tag.func_74774_a("active_state", (byte) 0);
				}
				else if (effectedPlayer.func_225608_bj_() || effectedPlayer.field_70125_A > 30F)
				{
					tag.func_74774_a("active_state", (byte) -1);
				}
				else
				{
					doActive = true;
				}
				break;
			default: // Disabled
				// A disabled state stays until func_233570_aj_ holds, then it returns to idle.
				if (effectedPlayer.func_233570_aj_()) tag.func_74774_a("active_state", (byte) 0);
		}

		// doActive is set both on the tick that arms the boots and on each catching tick.
		if (doActive)
		{
			Vector3d motion = effectedPlayer.func_213322_ci();
			// Horizontal motion is kept and vertical motion is set to zero; field_70143_R is reset
			// so no fall distance builds up.
			effectedPlayer.func_213293_j(motion.func_82615_a(), 0.0D, motion.func_82616_c());
			effectedPlayer.field_70143_R = 0.0F;
		}
	}

	private static boolean isGround(World world, BlockPos pos, BlockState state)
	{
		// func_175623_d returning true means not ground; a null state is looked up at pos.
		if (world.func_175623_d(pos)) return false;
		if (state == null) state = world.func_180495_p(pos);
		// Ground is any block whose material is neither liquid nor func_76222_j.
		return !state.func_185904_a().func_76224_d() && !state.func_185904_a().func_76222_j();
	}

	@Override
	public boolean func_77616_k(ItemStack stack)
	{
		return true;
	}

	@Override
	public int func_77619_b()
	{
		// Enchantability is taken from Items.field_151021_T.
		return Items.field_151021_T.func_77619_b();
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
	{
		// The table offers only FEATHER_FALLING, and every other enchantment is refused there.
		return enchantment == FEATHER_FALLING;
	}

	@Override
	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt)
	{
		// Empty stacks get no capability provider.
		return stack.func_190926_b() ? null : new CapabilityProvider(stack);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> list, ITooltipFlag advanced)
	{
		list.add(new TranslationTextComponent("info.terraqueous.toon_trotters"));
	}

	private static class CapabilityProvider implements ICapabilityProvider
	{
		private final ItemStack stack;

		CapabilityProvider(ItemStack stack)
		{
			this.stack = stack;
		}

		@Nonnull
		@Override
		public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction facing)
		{
			// Each request is passed to Curios_Base under the "toon_trotters" id, and a result
			// that is not present is replaced with LazyOptional.empty().
			LazyOptional<T> LO = Curios_Base.INSTANCE.getCapability(this.stack, capability, "toon_trotters");
			if (LO.isPresent()) return LO;
			return LazyOptional.empty();
		}
	}
}
