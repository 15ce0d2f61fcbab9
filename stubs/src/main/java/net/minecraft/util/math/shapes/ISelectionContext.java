// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math.shapes;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public interface ISelectionContext
{
	ISelectionContext DUMMY = () -> null;

	static ISelectionContext func_216377_a() { return DUMMY; }

	static ISelectionContext func_216374_a(Entity entity) { return () -> entity; }

	@Nullable
	Entity getEntity();
}
