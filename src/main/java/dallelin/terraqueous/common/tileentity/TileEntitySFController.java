package dallelin.terraqueous.common.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.CapabilityStormForge;
import dallelin.terraqueous.api.machines.IStormForgeStackHandler;
import dallelin.terraqueous.common.inventory.InventoryStormForge;

/**
 * The storm forge's alter. Slot layout: 0-5 input, 6 the item being processed (shown above the
 * alter), 7-12 output. One item at a time is taken from the inputs and, by the first process that
 * takes it, handled by its IStormForgeStackHandler, repaired or smelted.
 */
public class TileEntitySFController extends TileEntityAutoCrafting
{
	public static final short PROCESS_NONE = -1;
	public static final short PROCESS_HANDLER = 0;
	public static final short PROCESS_SMELT = 1;
	public static final short PROCESS_REPAIR = 2;
	private static final int SLOT_PROCESS = 6;

	/**
	 * Ticks left on the current step: until a smelt is done, until the next repair point, or until
	 * a handler's ticksToComplete. Synced to the container.
	 */
	public short delayTime;
	/**
	 * Spin of the item drawn above the alter, advanced by the renderer.
	 */
	public float renderRotation;
	private int processTicks;
	/**
	 * Set once the forge stood in a thunderstorm while the current item was in process.
	 */
	private boolean struck;

	public TileEntitySFController()
	{
		super(Values.tileStormForgeAlter);
		this.inventory = new InventoryStormForge(this);
		// Every face uses the one wrapper: inserts into 0-5, extracts from 7-12.
		this.sidedWrapper = new ISidedWrapper.SidedWrapper(0, new InvWrapper[] { ((InventoryStormForge) this.inventory).getWrapper() });
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		super.buildNBT(nbtTag);
		nbtTag.func_74777_a("delayTime", this.delayTime);
		// Sent with the sync tag so clients can draw the item above the alter.
		nbtTag.func_218657_a("centerItem", getCenterItem().func_77955_b(new CompoundNBT()));
	}

	@Override
	protected void buildNBT_SaveOnly(CompoundNBT nbtTag)
	{
		super.buildNBT_SaveOnly(nbtTag);
		nbtTag.func_74768_a("processTicks", this.processTicks);
		nbtTag.func_74757_a("struck", this.struck);
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		super.processNBT(nbtTag);
		this.delayTime = nbtTag.func_74765_d("delayTime");
		this.inventory.func_70299_a(SLOT_PROCESS, itemReader(nbtTag, "centerItem"));
	}

	@Override
	protected void processNBT_SaveOnly(CompoundNBT nbtTag)
	{
		super.processNBT_SaveOnly(nbtTag);
		this.processTicks = nbtTag.func_74762_e("processTicks");
		this.struck = nbtTag.func_74767_n("struck");
	}

	@Override
	public void func_73660_a()
	{
		World world = this.field_145850_b;
		// Processing runs only on the server.
		if (world == null || world.func_201670_d()) return;

		ItemStack stack = getCenterItem();

		if (stack.func_190926_b())
		{
			if (!takeNextItem()) return;
			stack = getCenterItem();
		}

		if (world.func_72911_I()) this.struck = true;

		switch (getProcessType(SLOT_PROCESS))
		{
			case PROCESS_HANDLER:
			{
				// Waits while the outputs are full, so the handler's work is never repeated.
				if (getOutputSlot(stack, false) < 0) return;
				IStormForgeStackHandler handler = CapabilityStormForge.getHandler(stack);
				this.processTicks++;
				this.delayTime = (short) Math.max(0, handler.ticksToComplete(stack) - this.processTicks);
				ItemStack processed = handler.processStack(stack, this.processTicks, this.struck, world, this.field_174879_c);

				if (handler.isFinished(processed, this.processTicks, this.struck, world, this.field_174879_c)) finish(processed, 0F);
				else if (processed != stack) this.inventory.func_70299_a(SLOT_PROCESS, processed);
				break;
			}
			case PROCESS_SMELT:
			{
				Triple<ItemStack, Float, Integer> result = getSmelted(stack);
				this.processTicks++;
				this.delayTime = (short) Math.max(0, getSmeltTicks(result.getRight()) - this.processTicks);

				if (this.delayTime == 0 && getOutputSlot(result.getLeft(), false) > -1) finish(result.getLeft(), result.getMiddle());
				break;
			}
			case PROCESS_REPAIR:
			{
				int ticksPerPoint = Configuration.STORMFORGE.ticksPerRepairPoint.get();
				this.processTicks++;
				this.delayTime = (short) Math.max(0, ticksPerPoint - this.processTicks);

				if (this.delayTime == 0)
				{
					// The last point is only mended once the item can go straight to the outputs.
					if (stack.func_77952_i() <= 1 && getOutputSlot(stack, false) < 0) break;
					this.processTicks = 0;
					stack.func_196085_b(stack.func_77952_i() - 1);
					this.func_70296_d();
					if (!stack.func_77951_h()) finish(stack, 0F);
				}

				break;
			}
			default:
			{
				// Nothing more to do (a repair is complete, or the item was never processable).
				if (getOutputSlot(stack, false) > -1) finish(stack, 0F);
				break;
			}
		}
	}

	/**
	 * Moves one item from the first input that a process takes into the process slot.
	 */
	private boolean takeNextItem()
	{
		for (int slot = 0; slot < SLOT_PROCESS; slot++)
		{
			if (getProcessType(slot) > PROCESS_NONE)
			{
				ItemStack stackInput = this.inventory.func_70301_a(slot);
				this.inventory.func_70299_a(SLOT_PROCESS, stackInput.func_77979_a(1));
				if (stackInput.func_190926_b()) this.inventory.func_70299_a(slot, ItemStack.field_190927_a);

				this.processTicks = 0;
				this.delayTime = 0;
				this.struck = false;
				this.func_70296_d();
				Function.syncTile(this);
				return true;
			}
		}

		return false;
	}

	/**
	 * Puts the finished item into the outputs and clears the process slot.
	 */
	private void finish(ItemStack output, float exp)
	{
		int slot = 7 + getOutputSlot(output, false);
		ItemStack stackInSlot = this.inventory.func_70301_a(slot);

		if (stackInSlot.func_190926_b()) this.inventory.func_70299_a(slot, output.func_77946_l());
		else stackInSlot.func_190917_f(output.func_190916_E());

		this.addExperience(exp);
		this.inventory.func_70299_a(SLOT_PROCESS, ItemStack.field_190927_a);
		this.processTicks = 0;
		this.delayTime = 0;
		this.struck = false;
		this.func_70296_d();
		Function.syncTile(this);
	}

	private byte getOutputSlot(ItemStack output, boolean smelted)
	{
		ItemStack[] itemsOutput = new ItemStack[6];
		System.arraycopy(this.inventory.getContents(), 7, itemsOutput, 0, 6);
		return getOutputSlot(itemsOutput, output, smelted);
	}

	private int getSmeltTicks(int cookTime)
	{
		return (int) (cookTime * Configuration.STORMFORGE.smeltTimeMultiplier.get());
	}

	/**
	 * The process that would take the item in slot 0-6: PROCESS_HANDLER, PROCESS_REPAIR,
	 * PROCESS_SMELT, or PROCESS_NONE.
	 */
	public short getProcessType(int slot)
	{
		ItemStack stack = this.inventory.func_70301_a(slot);
		if (stack.func_190926_b()) return PROCESS_NONE;

		if (CapabilityStormForge.getHandler(stack) != null) return PROCESS_HANDLER;
		// A damaged item is mended before anything else could smelt it down.
		if (stack.func_77984_f() && stack.func_77951_h()) return PROCESS_REPAIR;
		if (isSmeltable(stack)) return PROCESS_SMELT;

		return PROCESS_NONE;
	}

	/**
	 * Progress of the current step scaled to graphicWidth, or -1 when nothing with a measurable
	 * step is in process.
	 */
	public int getProgressScaled(int graphicWidth)
	{
		ItemStack stack = getCenterItem();
		int total;

		switch (getProcessType(SLOT_PROCESS))
		{
			case PROCESS_HANDLER: total = CapabilityStormForge.getHandler(stack).ticksToComplete(stack); break;
			case PROCESS_SMELT: total = getSmeltTicks(getSmelted(stack).getRight()); break;
			case PROCESS_REPAIR: total = Configuration.STORMFORGE.ticksPerRepairPoint.get(); break;
			default: return -1;
		}

		return total > 0 ? MathHelper.func_76125_a((total - this.delayTime) * graphicWidth / total, 0, graphicWidth) : -1;
	}

	public ItemStack getCenterItem()
	{
		return this.inventory.func_70301_a(SLOT_PROCESS);
	}
}
