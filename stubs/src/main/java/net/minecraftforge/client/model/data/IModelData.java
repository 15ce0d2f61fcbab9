// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.model.data;

import javax.annotation.Nullable;

public interface IModelData
{
	@Nullable
	<T> T getData(ModelProperty<T> property);
}
