// Stand-in for the host's API (Curios): only what the mod calls.
package top.theillusivec4.curios.api;

public enum SlotTypePreset
{
	HEAD("head"),
	NECKLACE("necklace"),
	RING("ring"),
	BELT("belt"),
	CHARM("charm");

	private final String identifier;

	SlotTypePreset(String identifier)
	{
		this.identifier = identifier;
	}

	public SlotTypeMessage.Builder getMessageBuilder()
	{
		return new SlotTypeMessage.Builder(identifier);
	}
}
