// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3i;

public class MutableBoundingBox
{
	public int field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f;

	public MutableBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
	{
		this.field_78897_a = minX; this.field_78895_b = minY; this.field_78896_c = minZ;
		this.field_78893_d = maxX; this.field_78894_e = maxY; this.field_78892_f = maxZ;
	}

	public MutableBoundingBox(Vector3i a, Vector3i b)
	{
		this(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()),
				Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
	}

	/** An empty box: min above max, so the first expansion sets it. */
	public static MutableBoundingBox func_78887_a() { return new MutableBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE); }

	public void func_78888_b(MutableBoundingBox box)
	{
		field_78897_a = Math.min(field_78897_a, box.field_78897_a); field_78895_b = Math.min(field_78895_b, box.field_78895_b); field_78896_c = Math.min(field_78896_c, box.field_78896_c);
		field_78893_d = Math.max(field_78893_d, box.field_78893_d); field_78894_e = Math.max(field_78894_e, box.field_78894_e); field_78892_f = Math.max(field_78892_f, box.field_78892_f);
	}

	public boolean func_175898_b(Vector3i v)
	{
		return v.func_177958_n() >= field_78897_a && v.func_177958_n() <= field_78893_d && v.func_177956_o() >= field_78895_b && v.func_177956_o() <= field_78894_e && v.func_177952_p() >= field_78896_c && v.func_177952_p() <= field_78892_f;
	}

	public int func_78883_b() { return field_78893_d - field_78897_a + 1; }

	public int func_78882_c() { return field_78894_e - field_78895_b + 1; }

	public int func_78880_d() { return field_78892_f - field_78896_c + 1; }
}
