// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tags;

import java.util.List;
import java.util.Random;

import net.minecraft.util.ResourceLocation;

public interface ITag<T>
{
	boolean func_230235_a_(T element);

	List<T> func_230236_b_();

	default T func_205596_a(Random rand)
	{
		List<T> list = func_230236_b_();
		return list.get(rand.nextInt(list.size()));
	}

	interface INamedTag<T> extends ITag<T>
	{
		ResourceLocation func_230234_a_();
	}
}
