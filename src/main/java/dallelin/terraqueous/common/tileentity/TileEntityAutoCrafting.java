/*
 * Collects fractional experience from crafting in the float storedExp and releases it as
 * ExperienceOrbEntity instances through dropExp, which addExtraDrops calls after the superclass
 * has added its drops. Subclasses add to the pool with addExperience, and buildNBT/processNBT
 * carry it through NBT under "storedExp".
 */
package dallelin.terraqueous.common.tileentity;

import java.util.List;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.MathHelper;

public abstract class TileEntityAutoCrafting extends TileEntityCrafting implements ITickableTileEntity
{
	private float storedExp;

	protected TileEntityAutoCrafting(TileEntityType<?> type) { super(type); }

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		super.buildNBT(nbtTag);
		nbtTag.func_74776_a("storedExp", this.storedExp);
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		super.processNBT(nbtTag);
		this.storedExp = nbtTag.func_74760_g("storedExp");
	}

	protected void addExperience(float value)
	{
		this.storedExp += value;
	}

	public void dropExp()
	{
		// Nothing is dropped unless field_145850_b is set and func_201670_d returns false; in
		// every other case storedExp keeps its value.
		if(this.field_145850_b != null && !this.field_145850_b.func_201670_d())
			while(this.storedExp > 0)
			{
				// Each pass turns what remains into one orb's value and subtracts it, so the loop
				// stops once storedExp is zero or below, and a negative total never spawns orbs.
				int value = ExperienceOrbEntity.func_70527_a(MathHelper.func_76123_f(this.storedExp));
				this.field_145850_b.func_217376_c(new ExperienceOrbEntity(this.field_145850_b, this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D, value));
				this.storedExp -= value;
			}
	}

	@Override
	public void addExtraDrops(List<ItemStack> drops)
	{
		super.addExtraDrops(drops);
		this.dropExp();
	}
}
