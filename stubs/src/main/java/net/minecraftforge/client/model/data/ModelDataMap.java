// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.model.data;

import java.util.HashMap;
import java.util.Map;

public class ModelDataMap implements IModelData
{
	private final Map<ModelProperty<?>, Object> data = new HashMap<>();

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getData(ModelProperty<T> property)
	{
		return (T) this.data.get(property);
	}

	public static class Builder
	{
		private final ModelDataMap map = new ModelDataMap();

		public <T> Builder withInitial(ModelProperty<T> property, T value)
		{
			this.map.data.put(property, value);
			return this;
		}

		/**
		 * Every build() returns this one map; Forge copies the entries.
		 */
		public ModelDataMap build()
		{
			return this.map;
		}
	}
}
