// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

/**
 * In-process packet body: values are queued as written and must be read back in the same order
 * and kind (a mismatch throws, as a corrupt packet would). Stacks go as item id, count and a copy
 * of their tag.
 */
public class PacketBuffer
{
	private final Deque<Object> values = new ArrayDeque<>();

	private PacketBuffer put(Object value) { values.addLast(value); return this; }

	@SuppressWarnings("unchecked")
	private <T> T take(Class<T> kind)
	{
		Object value = values.pollFirst();
		if (!kind.isInstance(value)) throw new IllegalStateException("Packet read " + kind.getSimpleName() + " but found " + value);
		return (T) value;
	}

	public int readableBytes() { return values.size(); }

	public PacketBuffer writeInt(int value) { return put(value); }
	public int readInt() { return take(Integer.class); }
	public PacketBuffer writeShort(int value) { return put((short) value); }
	public short readShort() { return take(Short.class); }
	public PacketBuffer writeDouble(double value) { return put(value); }
	public double readDouble() { return take(Double.class); }
	public PacketBuffer writeFloat(float value) { return put(value); }
	public float readFloat() { return take(Float.class); }
	public PacketBuffer writeBoolean(boolean value) { return put(value); }
	public boolean readBoolean() { return take(Boolean.class); }

	/** VarInt: queued as an int. */
	public PacketBuffer func_150787_b(int value) { return put(value); }
	public int func_150792_a() { return take(Integer.class); }

	public PacketBuffer func_179255_a(net.minecraft.util.math.BlockPos pos) { return put(pos.func_185334_h()); }
	public net.minecraft.util.math.BlockPos func_179259_c() { return take(net.minecraft.util.math.BlockPos.class); }

	public PacketBuffer func_180714_a(String value) { return put(value); }
	public String func_218666_n() { return func_150789_c(32767); }

	public String func_150789_c(int maxLength)
	{
		String value = take(String.class);
		if (value.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
		return value;
	}

	public PacketBuffer func_150788_a(ItemStack stack)
	{
		if (stack.func_190926_b()) return writeBoolean(false);
		writeBoolean(true);
		func_150787_b(Item.func_150891_b(stack.func_77973_b()));
		writeInt(stack.func_190916_E());
		return put(stack.func_77978_p() == null ? "" : stack.func_77978_p().func_74737_b());
	}

	public ItemStack func_150791_c()
	{
		if (!readBoolean()) return ItemStack.field_190927_a;
		ItemStack stack = new ItemStack(Item.func_150899_d(func_150792_a()), readInt());
		Object tag = values.pollFirst();
		if (tag instanceof CompoundNBT) stack.func_77982_d((CompoundNBT) tag);
		return stack;
	}
}
