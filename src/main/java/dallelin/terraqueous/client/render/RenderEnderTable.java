/*
 * Draws the floating, turning book above an ender table tile entity. Its position, turn and page
 * values are interpolated from the tile entity's fields using partialTicks. Which book model is
 * drawn depends on wall-clock time and a frame sequence read from a JSON resource. That resource
 * is loaded lazily on first use or on reload, and it fills three static fields that all instances
 * share: one model per frame, the frame sequence and the cycle length.
 */
package dallelin.terraqueous.client.render;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.terraqueous.client.model.ModelEnderBook;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;

@OnlyIn(Dist.CLIENT)
public class RenderEnderTable extends TileEntityRenderer<TileEntityEnderTable>
{
	private static final ResourceLocation TEXTURE_BOOK = new ResourceLocation("terraqueous", "textures/entity/enderbook.png");
	private static final ResourceLocation ANIMATION_FILE = new ResourceLocation("terraqueous", "textures/entity/enderbook_animation.json");
	private static final Gson GSON = new GsonBuilder().create();

	/**
	 * These three fields are written only by load_animation and are read by getModelBook. MODELS
	 * must cover every value stored in ANIMATION_FRAMES.
	 */
	private static ModelEnderBook[] MODELS;
	private static byte[] ANIMATION_FRAMES;
	private static int ANIMATION_TIME;

	public RenderEnderTable(TileEntityRendererDispatcher renderDispatch)
	{
		super(renderDispatch);
	}

	@Override
	public void func_225616_a_(TileEntityEnderTable tileEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
	{
		matrixStack.func_227860_a_();// PUSHMATRIX
		matrixStack.func_227861_a_(0.5D, 0.75D, 0.5D);
		float ticks = tileEntity.field_195522_a + partialTicks;
		matrixStack.func_227861_a_(0.0D, 0.1F + MathHelper.func_76126_a(ticks * 0.1F) * 0.01F, 0.0D);
		float f1;
		// Wraps the angle difference into [-PI, PI) so interpolation takes the shorter way round.
		// For example, a difference of 4 becomes 4 - 2PI, about -2.28.
		for(f1 = tileEntity.field_195529_l - tileEntity.field_195530_m; f1 >= (float)Math.PI; f1 -= ((float)Math.PI * 2F))
		{
			;
		}

		while(f1 < -(float)Math.PI)
		{
			f1 += ((float)Math.PI * 2F);
		}

		// Interpolates from field_195530_m by the wrapped difference scaled by partialTicks.
		float f2 = tileEntity.field_195530_m + f1 * partialTicks;
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(-f2));
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(80.0F));
		float f3 = MathHelper.func_219799_g(partialTicks, tileEntity.field_195524_g, tileEntity.field_195523_f);
		// The two page values are offset by 0.25 and 0.75 and scaled by 1.6 minus 0.3. They are
		// then passed through func_76131_a with bounds 0 and 1 before reaching the model.
		float f4 = MathHelper.func_226164_h_(f3 + 0.25F) * 1.6F - 0.3F;
		float f5 = MathHelper.func_226164_h_(f3 + 0.75F) * 1.6F - 0.3F;
		float f6 = MathHelper.func_219799_g(partialTicks, tileEntity.field_195528_k, tileEntity.field_195527_j);
		// The model is picked by wall-clock time and not by this tile entity, so every table shows
		// the same frame at once.
		ModelEnderBook modelEnderBook = getModelBook();
		modelEnderBook.setBookState(ticks, MathHelper.func_76131_a(f4, 0.0F, 1.0F), MathHelper.func_76131_a(f5, 0.0F, 1.0F), f6);
		IVertexBuilder ivertexbuilder = buffer.getBuffer(modelEnderBook.func_228282_a_(TEXTURE_BOOK));
		modelEnderBook.render(matrixStack, ivertexbuilder, combinedLight, combinedOverlay);
		matrixStack.func_227865_b_();// POPMATRIX
	}

	public static ModelEnderBook getModelBook()
	{
		if (ANIMATION_FRAMES == null) load_animation();
		// Time advances in 200 ms steps. With 4 frames and a pause of 6, ANIMATION_TIME is 10, so
		// one cycle lasts 2 s, and indices 4 to 9 fall past the frame array and show MODELS[0].
		long time = System.currentTimeMillis() / 200;
		int frameIndex = (int) (time % ANIMATION_TIME);
		int frameValue = frameIndex >= ANIMATION_FRAMES.length ? 0 : (int) ANIMATION_FRAMES[frameIndex];
		return MODELS[frameValue];
	}

	public static void onResourceManagerReload()
	{
		load_animation();
	}

	private static void load_animation()
	{
		// Cleared first so that a file without a "frames" array does not keep the previous
		// sequence.
		ANIMATION_FRAMES = null;
		int total_frames = 1, pause = 0;
		IResourceManager manager = Minecraft.func_71410_x().func_195551_G();
		try (BufferedReader buf = new BufferedReader(new InputStreamReader(manager.func_199002_a(ANIMATION_FILE).func_199027_b())))
		{
			@SuppressWarnings("unchecked")
			Map<String, Object> json = GSON.fromJson(buf, Map.class);
			Object object;

			object = json.get("total_frames");
			if (object instanceof Double) total_frames = ((Double) object).intValue();

			object = json.get("pause_time");
			if (object instanceof Double) pause = ((Double) object).intValue();

			object = json.get("frames");
			if (object instanceof ArrayList)
			{
				ArrayList<?> array = (ArrayList<?>) object;
				ANIMATION_FRAMES = new byte[array.size()];
				int index = 0;

				for (Object element : array)
				{
					if (element instanceof Double)
					{
						// Each value is limited to 0 to total_frames - 1 so it indexes MODELS.
						// Non-numeric entries are skipped, and the unused slots at the end stay 0.
						ANIMATION_FRAMES[index++] = (byte) MathHelper.func_151237_a((Double) element, 0, total_frames - 1);
					}
				}
			}
		}
		catch (Exception ignored)
		{
			// Any read or parse failure falls back to a single frame, a single model and no pause.
			ANIMATION_FRAMES = null;
			total_frames = 1;
			pause = 0;
		}

		// This guarantees at least one frame, so ANIMATION_TIME is at least 1 plus the pause, and
		// the modulo in getModelBook has a non-zero divisor unless the pause is negative.
		if (ANIMATION_FRAMES == null) ANIMATION_FRAMES = new byte[1];
		ANIMATION_TIME = ANIMATION_FRAMES.length + pause;

		// Models are rebuilt on every load, each told its index and the total frame count.
		MODELS = new ModelEnderBook[total_frames];
		for (int i = 0; i < total_frames; ++i)
		{
			MODELS[i] = new ModelEnderBook(i, total_frames);
		}
	}
}
