// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack
{
	private final Deque<Entry> stack = new ArrayDeque<>();

	public MatrixStack()
	{
		this.stack.add(new Entry(new Matrix4f()));
	}

	public void func_227861_a_(double x, double y, double z)
	{
		this.stack.getLast().matrix.func_226595_a_(Matrix4f.func_226599_b_((float) x, (float) y, (float) z));
	}

	public void func_227862_a_(float x, float y, float z)
	{
		this.stack.getLast().matrix.func_226595_a_(Matrix4f.func_226593_a_(x, y, z));
	}

	public void func_227863_a_(Quaternion rotation)
	{
		this.stack.getLast().matrix.func_226596_a_(rotation);
	}

	/** push */
	public void func_227860_a_()
	{
		this.stack.addLast(new Entry(new Matrix4f(this.stack.getLast().matrix)));
	}

	/** pop; popping the last entry throws, as an unbalanced pop does in the game. */
	public void func_227865_b_()
	{
		if (this.stack.size() == 1) throw new IllegalStateException("MatrixStack popped past its root");
		this.stack.removeLast();
	}

	public Entry func_227866_c_()
	{
		return this.stack.getLast();
	}

	/** true when every push was popped */
	public boolean func_227867_d_()
	{
		return this.stack.size() == 1;
	}

	public static final class Entry
	{
		private final Matrix4f matrix;
		/** Normals are not transformed by the stand-in. */
		private final Matrix3f normal = new Matrix3f();

		Entry(Matrix4f matrix)
		{
			this.matrix = matrix;
		}

		public Matrix4f func_227870_a_()
		{
			return this.matrix;
		}

		public Matrix3f func_227872_b_()
		{
			return this.normal;
		}
	}
}
