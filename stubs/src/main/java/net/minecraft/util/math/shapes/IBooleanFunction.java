// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.shapes;

public interface IBooleanFunction
{
	IBooleanFunction field_223234_e_ = (a, b) -> a && !b;
	IBooleanFunction field_223238_i_ = (a, b) -> a && b;
	IBooleanFunction field_223244_o_ = (a, b) -> a || b;

	boolean apply(boolean a, boolean b);
}
