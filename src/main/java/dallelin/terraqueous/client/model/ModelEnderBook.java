/*
 * Builds a book from two covers, a spine, two page blocks and two flip pages, taking one variant
 * from a sheet that stacks all variants in rows 16 high. setBookState writes the piece angles and
 * offsets from an open amount and two flip fractions. Both render methods then draw all seven
 * pieces in a fixed order, in whatever pose was last set. Before the first setBookState call, the
 * constructor pose is the one drawn.
 */
package dallelin.terraqueous.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelEnderBook extends Model
{
	private final ModelRenderer leftCover;
	private final ModelRenderer rightCover;
	private final ModelRenderer bookSpine;
	private final ModelRenderer leftPages;
	private final ModelRenderer rightPages;
	private final ModelRenderer flipPage1;
	private final ModelRenderer flipPage2;

	private ModelRenderer create(String name, int texOffsU, int texOffsV)
	{
		return new ModelRenderer(this).func_78784_a(texOffsU, texOffsV);
	}

	public ModelEnderBook(int bookVariant, int bookVariantCount)
	{
		super(RenderType::func_228634_a_);
		this.field_78090_t = 64;
		// The height grows with the variant count, and v selects the band. Variant 2 of 4 gives
		// height 64 and v 32, and every piece adds v to its own column offset.
		this.field_78089_u = 16 * bookVariantCount;
		int v = 16 * bookVariant;

		this.leftCover = this.create("left_cover", 0, v).func_228300_a_(-6.0F, -5.0F, 0.0F, 6.0F, 10.0F, 0.0F);
		this.rightCover = this.create("right_cover", 16, v).func_228300_a_(0.0F, -5.0F, 0.0F, 6.0F, 10.0F, 0.0F);
		this.bookSpine = this.create("spine", 12, v).func_228300_a_(-1.0F, -5.0F, 0.0F, 2.0F, 10.0F, 0.0F);

		this.leftPages = this.create("left_pages", 28, v).func_228300_a_( 0.0F, -4.0F, -0.99F, 5.0F, 8.0F, 1.0F);
		this.rightPages = this.create("right_pages", 40, v).func_228300_a_(0.0F, -4.0F, -0.01F, 5.0F, 8.0F, 1.0F);
		// Both flip pages use column 52 and the same box. They differ only in the angles that
		// setBookState gives them.
		this.flipPage1 = this.create("flip_page1", 52, v).func_228300_a_(0.0F, -4.0F, 0.0F, 5.0F, 8.0F, 0.0F);
		this.flipPage2 = this.create("flip_page2", 52, v).func_228300_a_(0.0F, -4.0F, 0.0F, 5.0F, 8.0F, 0.0F);

		this.leftCover.func_78793_a(0.0F, 0.0F, -1.0F);
		this.rightCover.func_78793_a(0.0F, 0.0F, 1.0F);
		this.bookSpine.field_78796_g = ((float)Math.PI / 2F);
	}

	public void render(MatrixStack matrixStack, IVertexBuilder builder, int combinedLight, int combinedOverlay)
	{
		// Draws with all four colour factors set to 1.
		this.func_225598_a_(matrixStack, builder, combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder builder, int combinedLight, int combinedOverlay, float red, float green, float blue, float alpha)
	{
		this.leftCover.func_228309_a_(matrixStack, builder, combinedLight, combinedOverlay, red, green, blue, alpha);
		this.rightCover.func_228309_a_(matrixStack, builder, combinedLight, combinedOverlay, red, green, blue, alpha);
		this.bookSpine.func_228309_a_(matrixStack, builder, combinedLight, combinedOverlay, red, green, blue, alpha);
		this.leftPages.func_228309_a_(matrixStack, builder, combinedLight, combinedOverlay, red, green, blue, alpha);
		this.rightPages.func_228309_a_(matrixStack, builder, combinedLight, combinedOverlay, red, green, blue, alpha);
		this.flipPage1.func_228309_a_(matrixStack, builder, combinedLight, combinedOverlay, red, green, blue, alpha);
		this.flipPage2.func_228309_a_(matrixStack, builder, combinedLight, combinedOverlay, red, green, blue, alpha);
	}

	public void setBookState(float ticks, float flipRight, float flipLeft, float open)
	{
		// bookRot is a small wobble around 1.25, scaled by open. With open at 0, bookRot is 0,
		// which sets the left cover to π and every other angle to 0.
		float bookRot = (MathHelper.func_76126_a(ticks * 0.02F) * 0.1F + 1.25F) * open;
		this.leftCover.field_78796_g = (float)Math.PI + bookRot;
		this.rightCover.field_78796_g = -bookRot;
		this.leftPages.field_78796_g = bookRot;
		this.rightPages.field_78796_g = -bookRot;
		// Each flip page angle is bookRot × (1 − 2 × flip). A flip of 0 keeps it at bookRot,
		// matching the left pages. A flip of 0.5 gives 0, and a flip of 1 gives −bookRot, matching
		// the right pages.
		this.flipPage1.field_78796_g = bookRot - bookRot * 2.0F * flipRight;
		this.flipPage2.field_78796_g = bookRot - bookRot * 2.0F * flipLeft;
		// All four page pieces get the same field_78800_c, which is func_76126_a of bookRot, so
		// they move together.
		this.leftPages.field_78800_c = MathHelper.func_76126_a(bookRot);
		this.rightPages.field_78800_c = MathHelper.func_76126_a(bookRot);
		this.flipPage1.field_78800_c = MathHelper.func_76126_a(bookRot);
		this.flipPage2.field_78800_c = MathHelper.func_76126_a(bookRot);
	}
}
