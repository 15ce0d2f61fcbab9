package dallelin.terraqueous.common.inventory;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.stats.Stats;
import net.minecraft.util.IntReferenceHolder;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.IEnderTableRecipe;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;

public class ContainerEnderTable extends Container
{
	/**
	 * Vanilla-style options need material carrying this tag (see hasMaterialNeeded). Recipe
	 * options do not.
	 */
	private static final ResourceLocation TAG_ENDER_DUST = new ResourceLocation("forge:dusts/ender_pearl");

	/** SLOTS
	 *   0: Enchanting Target
	 *   1: Enchant Material */
	private final IInventory tableInventory = new Inventory(2)
	{
		// Every change to the two table slots recomputes all three options.
		public void func_70296_d()
		{
			super.func_70296_d();
			ContainerEnderTable.this.func_75130_a(this);
		}
	};

	private final Random random = new Random();

	private final IntReferenceHolder xpSeed;

	/** Array of experience levels required for each of the three options.
	 *  If an option isn't valid for available enchantments, the entry will be 0 */
	public final int[] experienceCost;

	/** Array of enchantment IDs for equivalent to experience array.
	 *  If no valid enchantment for equivalent index, will be -1. */
	public final int[] enchantIds;

	/** Array of enchantment levels shown as clues. */
	public final int[] worldClue;

	/** Array of material quantities needed for equivalent to experience array.
	 *  Defaults to 0: 1, 1: 2, 2: 3 */
	public final int[] materialCost;

	/**
	 * Tells the client if they need to clear or update the tooltips.
	 */
	private final IntReferenceHolder refreshFlag;

	public String[] tooltips;

	/** Cached world object */
	private final World world;

	/** Cached BlockPos object */
	private final BlockPos pos;

	private final PlayerEntity player;

	public ContainerEnderTable(int id, PlayerInventory invPlayer, TileEntityEnderTable tile)
	{
		super(Values.Container.ENDERTABLE, id);

		this.experienceCost = new int[3];
		this.enchantIds = new int[] {-1, -1, -1};
		this.worldClue = new int[] {-1, -1, -1};
		this.materialCost = new int[3];

		this.tooltips = new String[3];

		this.xpSeed = IntReferenceHolder.func_221492_a();
		this.refreshFlag = IntReferenceHolder.func_221492_a();

		this.world = tile.func_145831_w();
		this.pos = tile.func_174877_v();
		this.player = invPlayer.field_70458_d;

		/* Slot 0: Object to Enchant */
		this.func_75146_a(new SlotSingle(this.tableInventory, 0, 18, 41));

		/* Slot 1: Enchanting Material */
		this.func_75146_a(new Slot(this.tableInventory, 1, 38, 41));

		/* Player Main Inventory */
		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 9; col++)
			{
				this.func_75146_a(new Slot(invPlayer, col + row * 9 + 9, 11 + col * 18, 86 + row * 18));
			}
		}

		/* Player Action Bar */
		for (int col = 0; col < 9; col++)
		{
			this.func_75146_a(new Slot(invPlayer, col, 11 + col * 18, 144));
		}

		// Tracking order fixes the sync ids: 0-2 experienceCost, 3 xpSeed, 4-6 enchantIds, 7-9
		// worldClue, 10-12 materialCost, 13 refreshFlag. The id check in func_75137_b relies on
		// refreshFlag staying last.
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.experienceCost, 0));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.experienceCost, 1));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.experienceCost, 2));
		this.func_216958_a(this.xpSeed).func_221494_a(invPlayer.field_70458_d.func_175138_ci());
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.enchantIds, 0));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.enchantIds, 1));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.enchantIds, 2));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.worldClue, 0));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.worldClue, 1));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.worldClue, 2));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.materialCost, 0));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.materialCost, 1));
		this.func_216958_a(IntReferenceHolder.func_221497_a(this.materialCost, 2));
		// Any value other than CLEAR, KEEP included, makes the client rebuild the tooltips.
		this.func_216958_a(this.refreshFlag).func_221494_a(TriState.KEEP.ordinal());
	}

	@Override
	public void func_75137_b(int id, int data)
	{
		super.func_75137_b(id, data);

		if (id == 13) //The refresh flag is tracked last, so everything else in the container has updated first.
		{
			if (data == TriState.CLEAR.ordinal())
			{
				this.tooltips[0] = "";
				this.tooltips[1] = "";
				this.tooltips[2] = "";
			}
			else
			{
				// The client builds tooltips from its own copies of the slots and surroundings.
				// They are not sent from the server.
				final float enchantPower = this.getTotalEnchantPower();

				EnderTableRecipeHandler.RecipeSet recipes = EnderTableRecipeHandler.INSTANCE.getRecipes(tableInventory.func_70301_a(0), tableInventory.func_70301_a(1), enchantPower, this.world);
				for(int index = 0; index < 3; index++)
					this.tooltips[index] = EnderTableRecipeHandler.INSTANCE.getTooltip(recipes.get(index), tableInventory.func_70301_a(0), tableInventory.func_70301_a(1), IEnderTableRecipe.EnumOption.byIndex(index));
			}
		}
	}

	@Override
	public void func_75130_a(IInventory inventory)
	{
		// This resets all options to disabled. Material costs go back to 1, 2 and 3.
		for (int index = 0; index < 3; index++)
		{
			this.experienceCost[index] = 0;
			this.materialCost[index] = (index + 1);
			this.enchantIds[index] = -1;
			this.worldClue[index] = -1;
		}

		// CLEAR is sent before recomputing. Only changed values are synced, so a following UPDATE
		// always reaches the client, and the old tooltips are cleared even if no option ends up
		// valid.
		this.refreshFlag.func_221494_a(TriState.CLEAR.ordinal());
		this.func_75142_b();

		if (inventory == this.tableInventory)
		{
			final ItemStack enchantStack = inventory.func_70301_a(0);
			final ItemStack materialStack = inventory.func_70301_a(1);

			if (!enchantStack.func_190926_b())
			{
				final float enchantPower = this.getTotalEnchantPower();

				/** RECIPE ENCHANTMENTS */
				final EnderTableRecipeHandler.RecipeSet recipes = EnderTableRecipeHandler.INSTANCE.getRecipes(enchantStack, materialStack, enchantPower, this.world);
				// Recipe results take precedence over vanilla enchanting. Their enchantIds stay
				// -1.
				if(EnderTableRecipeHandler.INSTANCE.hasAnyEnchantResult(recipes, enchantStack, materialStack)) //If any valid
				{
					for(int index = 0; index < 3; index++)
					{
						IEnderTableRecipe.EnumOption option = IEnderTableRecipe.EnumOption.byIndex(index);
						this.experienceCost[index] = EnderTableRecipeHandler.INSTANCE.getExpCost(recipes.get(index), enchantStack, materialStack, option);
						this.materialCost[index] = EnderTableRecipeHandler.INSTANCE.getMaterialCost(recipes.get(index), enchantStack, materialStack, option);
					}

					this.refreshFlag.func_221494_a(TriState.UPDATE.ordinal());
					this.func_75142_b();
					return;
				}

				if (enchantStack.func_77956_u()) //Enchantable item
				{
					//Consume material, if any, to reroll the seed
					if (!materialStack.func_190926_b() && materialStack.func_77973_b() == Items.field_151065_br)
					{
						// Creative players keep the material.
						if (!player.field_71075_bZ.field_75098_d)
							materialStack.func_190918_g(1);

						this.player.func_192024_a(ItemStack.field_190927_a, 0); //Reroll the player's enchantment seed
						this.xpSeed.func_221494_a(this.player.func_175138_ci()); //Sync the new seed
						// Whatever material remains goes back to the player and the slot is
						// emptied. Each reroll therefore uses at most one item, and setting the
						// slot reenters this method with an empty material slot.
						Function.giveItem(player, materialStack);
						inventory.func_70299_a(1, ItemStack.field_190927_a);
					}

					/** VANILLA ENCHANTMENTS */
					if (!this.world.field_72995_K)
					{
						// The synced seed is used so the server's choices match the client preview
						// from getEnchantments(int, int).
						this.random.setSeed((long) this.xpSeed.func_221495_b());

						for (int set = 0; set < 3; set++)
						{
							this.experienceCost[set] = EnchantmentHelper.func_77514_a(this.random, set, (int) enchantPower, enchantStack);
							this.enchantIds[set] = -1;
							this.worldClue[set] = -1;

							// An option needs a cost of at least its number. For example, option 2
							// (set 2) is disabled below 3.
							if (this.experienceCost[set] < set + 1)
								this.experienceCost[set] = 0;

							// Forge listeners may still change or zero the cost after the minimum
							// check.
							this.experienceCost[set] = ForgeEventFactory.onEnchantmentLevelSet(world, this.pos, set, (int) enchantPower, enchantStack, this.experienceCost[set]);
						}

						for (int set = 0; set < 3; set++)
						{
							if (this.experienceCost[set] > 0)
							{
								final List<EnchantmentData> list = this.getEnchantments(enchantStack, set, this.experienceCost[set]);

								if (list != null && !list.isEmpty())
								{
									// The random was just reseeded inside getEnchantments, so the
									// clue is picked the same way for the same seed.
									final EnchantmentData enchantment = list.get(this.random.nextInt(list.size()));
									this.enchantIds[set] = Registry.field_212628_q.func_148757_b(enchantment.field_76302_b);
									this.worldClue[set] = enchantment.field_76303_c;
								}
								else
								{
									// An option with a cost but no possible enchantment is
									// disabled.
									this.experienceCost[set] = 0;
									this.enchantIds[set] = -1;
									this.worldClue[set] = -1;
								}
							}
						}

						this.refreshFlag.func_221494_a(TriState.UPDATE.ordinal());
						this.func_75142_b();
					}
				}
			}
		}
	}

	/**
	 * Sums enchantment power bonus for all blocks surrounding the table.
	 *
	 * @return Single float that is the total of all blocks
	 */
	private float getTotalEnchantPower()
	{
		float enchantPower = 0.0F;

		for (int scanZ = -1; scanZ <= 1; ++scanZ)
		{
			for (int scanX = -1; scanX <= 1; ++scanX)
			{
				for (int scanY = 0; scanY < 3; ++scanY)
				{
					if ((scanZ != 0 || scanX != 0) && this.world.func_175623_d(this.pos.func_177982_a(scanX, scanY, scanZ)))
					{
						enchantPower += this.getEnchantPower(this.world, this.pos.func_177982_a(scanX * 2, scanY, scanZ * 2));

						if (scanX != 0 && scanZ != 0) //If corner block
						{
							enchantPower += this.getEnchantPower(this.world, this.pos.func_177982_a(scanX * 2, scanY, scanZ));
							enchantPower += this.getEnchantPower(this.world, this.pos.func_177982_a(scanX, scanY, scanZ * 2));
						}
					}
				}
			}
		}

		return enchantPower;
	}

	/**
	 * Returns the enchant power bonus for a single block.
	 *
 	 * @param world The world object
	 * @param pos Position of the block to check
	 * @return The bonus for the block, single float
	 */
	private float getEnchantPower(World world, BlockPos pos)
	{
		// Each block reports its own bonus through the Forge hook.
		return world.func_180495_p(pos).getEnchantPowerBonus(world, pos);
	}

	/**
	 * Handles a click on one of the three enchant options.
	 */
	@Override
	public boolean func_75140_a(PlayerEntity player, int index)
	{
		ItemStack enchantStack = this.tableInventory.func_70301_a(0);
		ItemStack dustStack = this.tableInventory.func_70301_a(1);

		/** RECIPE HOOK */
		final float enchantPower = this.getTotalEnchantPower();
		final IEnderTableRecipe.EnumOption option = IEnderTableRecipe.EnumOption.byIndex(index);
		final IEnderTableRecipe recipe = EnderTableRecipeHandler.INSTANCE.getRecipe(enchantStack, dustStack, enchantPower, option, this.world);
		final ItemStack result = EnderTableRecipeHandler.INSTANCE.getEnchantResult(recipe, enchantStack, dustStack, option);
		if(recipe != null)
		{
			// The option shows the recipe's costs, so short material gives nothing, not a vanilla
			// enchant.
			if (result.func_190926_b()) return false;
			if (!player.field_71075_bZ.field_75098_d && player.field_71068_ca < this.experienceCost[index]) return false;
			enchantStack = result;
			if (!player.field_71075_bZ.field_75098_d)
			{
				// Recipe results charge this option's experience and material costs. The vanilla
				// path below charges index + 1 instead.
				player.func_192024_a(enchantStack, this.experienceCost[index]);
				if (!dustStack.func_190926_b()) dustStack.func_190918_g(this.materialCost[index]);
			}
			this.tableInventory.func_70299_a(0, enchantStack);
			this.tableInventory.func_70299_a(1, dustStack.func_190926_b() ? ItemStack.field_190927_a : dustStack);

			EnderTableRecipeHandler.INSTANCE.doneEnchant(recipe, enchantStack, dustStack, enchantPower, option, this.world);
			return true;
		}

		final int level = index + 1;

		// && binds before ||, so creative players skip the material check entirely. Others need at
		// least index + 1 items of the tagged material.
		if (!dustStack.func_190926_b() && dustStack.func_190916_E() >= level && dustStack.func_77973_b().getTags().contains(TAG_ENDER_DUST) || player.field_71075_bZ.field_75098_d)
		{
			// The option must have a cost. Non-creative players need at least both index + 1
			// levels and the shown cost.
			if (this.experienceCost[index] > 0 && !enchantStack.func_190926_b() && (player.field_71068_ca >= level && player.field_71068_ca >= this.experienceCost[index] || player.field_71075_bZ.field_75098_d))
			{
				// The client only reports success. Items, levels and seed change on the server.
				if (!this.world.field_72995_K) //Vanilla
				{
					final List<EnchantmentData> listEnchants = this.getEnchantments(enchantStack, index, this.experienceCost[index]);
					if (!listEnchants.isEmpty())
					{
						player.func_192024_a(enchantStack, level); //Consumes levels and rerolls the player's seed

						final boolean isBook = enchantStack.func_77973_b() == Items.field_151122_aG;

						if (isBook)
						{
							// A plain book is swapped for an enchanted book before the
							// enchantments are stored on it.
							enchantStack = new ItemStack(Items.field_151134_bR);
							this.tableInventory.func_70299_a(0, enchantStack);
						}

						for (EnchantmentData enchantment : listEnchants)
						{
							if (isBook) EnchantedBookItem.func_92115_a(enchantStack, enchantment);
							else enchantStack.func_77966_a(enchantment.field_76302_b, enchantment.field_76303_c);
						}

						if (!player.field_71075_bZ.field_75098_d && !dustStack.func_190926_b())
						{
							dustStack.func_190918_g(level);
							if (dustStack.func_190926_b())
								this.tableInventory.func_70299_a(1, ItemStack.field_190927_a);
						}

						player.func_195066_a(Stats.field_188091_Y);

						if (player instanceof ServerPlayerEntity)
							CriteriaTriggers.field_192129_i.func_192190_a((ServerPlayerEntity) player, enchantStack, level);

						this.tableInventory.func_70296_d();
						// The new seed is synced before recomputing, so the refreshed options roll
						// from it.
						this.xpSeed.func_221494_a(player.func_175138_ci());
						this.func_75130_a(this.tableInventory);
						this.world.func_184133_a(null, this.pos, SoundEvents.field_190021_aL, SoundCategory.BLOCKS, 1.0F, this.world.field_73012_v.nextFloat() * 0.1F + 0.9F);
					}
				}

				return true;
			}

			return false;
		}

		return false;
	}

	/**
	 * Returns a list of enchantments for the given stack at the specified enchant level.
	 * Vanilla wrapper, but handles enchanted book removal.
	 *
	 * @param stackToEnchant The ItemStack to enchant
	 * @param index ID of the desired option (.ordinal)
	 * @param enchantLevel The enchanting level
	 * @return List of EnchantmentData
	 */
	private List<EnchantmentData> getEnchantments(ItemStack stackToEnchant, int index, int enchantLevel)
	{
		// Each option gets its own seed (seed + index). The same seed and option always give the
		// same list on client and server.
		this.random.setSeed((long) (this.xpSeed.func_221495_b() + index));
		List<EnchantmentData> list = EnchantmentHelper.func_77513_b(this.random, stackToEnchant, enchantLevel, false);
		// Books lose one random entry when more than one was rolled. For example, 3 rolled leaves
		// 2.
		if (stackToEnchant.func_77973_b() == Items.field_151122_aG && list.size() > 1)
			list.remove(this.random.nextInt(list.size()));

		return list;
	}

	/**
	 * @param index ID of the desired option (.ordinal)
	 * @return Returns whether the material slot holds enough of the required material
	 */
	@OnlyIn(Dist.CLIENT)
	public boolean hasMaterialNeeded(int index)
	{
		// A cost below 1 needs no material.
		if(this.materialCost[index] < 1) return true;
		final ItemStack stack = this.tableInventory.func_70301_a(1);
		if(stack.func_190926_b() || this.materialCost[index] > stack.func_190916_E()) return false;
		if (this.enchantIds[index] > -1) return stack.func_77973_b().getTags().contains(TAG_ENDER_DUST);
		return true;
	}

	/**
	 * @param index ID of the desired option (.ordinal)
	 * @param level Enchanting level
	 * @return Returns the list of enchantments that will be applied on selection
	 */
	@OnlyIn(Dist.CLIENT)
	public List<EnchantmentData> getEnchantments(int index, int level)
	{
		return this.getEnchantments(this.tableInventory.func_70301_a(0), index, level);
	}

	/**
	 * @return Returns the enchantment seed used as the base for rolling enchantments.
	 */
	@OnlyIn(Dist.CLIENT)
	public int func_217005_f()
	{
		return this.xpSeed.func_221495_b();
	}

	/**
	 * Callback for when the container is closed.
	 */
	@Override
	public void func_75134_a(PlayerEntity player)
	{
		super.func_75134_a(player);
		// Items left in the table go back to the player when the screen closes.
		this.func_193327_a(player, player.field_70170_p, this.tableInventory);
	}

	@Override
	public boolean func_75145_c(PlayerEntity player)
	{
		// 64.0 is the squared distance, so the player must be within 8 blocks of the block centre.
		return this.world.func_180495_p(this.pos).func_177230_c() == Values.blockEnderTable
				&& player.func_70092_e((double)this.pos.func_177958_n() + 0.5D, (double)this.pos.func_177956_o() + 0.5D, (double)this.pos.func_177952_p() + 0.5D) <= 64.0D;
	}

	@Nonnull
	@Override
	public ItemStack func_82846_b(PlayerEntity player, int index)
	{
		ItemStack rStack = ItemStack.field_190927_a;
		final Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d())
		{
			final ItemStack sStack = slot.func_75211_c();
			rStack = sStack.func_77946_l();
			boolean nullify = false;

			// Slots 0-1 are the table. 2-37 are the player's 27 main and 9 hotbar slots.
			if (index != 0 && index != 1) //: FROM INVENTORY
			{
				if (!((Slot) this.field_75151_b.get(0)).func_75216_d()) //Item slot is empty?
				{
					//Set item
					if (sStack.func_190916_E() == 1)
					{
						((Slot) this.field_75151_b.get(0)).func_75215_d(sStack.func_77946_l());
						// A count of 0 lets the empty check below clear the source slot.
						sStack.func_190920_e(0);
					}
					else if (sStack.func_190916_E() >= 1)
					{
						((Slot) this.field_75151_b.get(0)).func_75215_d(sStack.func_77979_a(1));
						// Only one item was split off. Returning empty stops the shift-click from
						// repeating and placing more.
						nullify = true;
					}
				}
				else if (!((Slot) this.field_75151_b.get(1)).func_75216_d() && sStack.func_77973_b() == Items.field_151065_br && ((Slot) this.field_75151_b.get(0)).func_75216_d() && ((Slot) this.field_75151_b.get(0)).func_75211_c().func_77956_u()) //Material slot is empty, current is the reroll material and item slot is enchantable?
				{
					//Set Material
					if (sStack.func_190916_E() == 1)
					{
						((Slot) this.field_75151_b.get(1)).func_75215_d(sStack.func_77946_l());
						sStack.func_190920_e(0);
					}
					else if (sStack.func_190916_E() >= 1)
					{
						((Slot) this.field_75151_b.get(1)).func_75215_d(sStack.func_77979_a(1));
						nullify = true;
					}
				}
				else if (!this.func_75135_a(sStack, 1, 2, true))
				{
					return ItemStack.field_190927_a;
				}
			}
			else if (!this.func_75135_a(sStack, 2, 38, true))
				return ItemStack.field_190927_a;

			if (sStack.func_190916_E() == 0)
				slot.func_75215_d(ItemStack.field_190927_a);

			slot.func_75218_e();

			if (nullify || sStack.func_190916_E() == rStack.func_190916_E())
				return ItemStack.field_190927_a;
			else
				slot.func_190901_a(player, sStack);
		}

		return rStack;
	}

	/**
	 * The target slot holds one item at a time.
	 */
	private static class SlotSingle extends Slot
	{
		public SlotSingle(IInventory inventory, int index, int x, int y)
		{
			super(inventory, index, x, y);
		}

		@Override
		public int func_75219_a()
		{
			return 1;
		}
	}

	/**
	 * States are synced as ordinals (CLEAR 0, KEEP 1, UPDATE 2), so reordering changes what the
	 * client reads.
	 */
	private enum TriState
	{
		CLEAR, KEEP, UPDATE;
	}
}
