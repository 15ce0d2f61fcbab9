// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api;

/** Sent over IMC with "register_type": Curios then gives every entity one slot of this type. */
public final class SlotTypeMessage
{
	private final String identifier;

	private SlotTypeMessage(String identifier)
	{
		this.identifier = identifier;
	}

	public String getIdentifier()
	{
		return identifier;
	}

	public static class Builder
	{
		private final String identifier;

		public Builder(String identifier)
		{
			this.identifier = identifier;
		}

		public SlotTypeMessage build()
		{
			return new SlotTypeMessage(identifier);
		}
	}
}
