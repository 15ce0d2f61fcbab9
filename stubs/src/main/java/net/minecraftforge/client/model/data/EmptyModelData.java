// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData
{
	INSTANCE;

	@Override
	public <T> T getData(ModelProperty<T> property)
	{
		return null;
	}
}
