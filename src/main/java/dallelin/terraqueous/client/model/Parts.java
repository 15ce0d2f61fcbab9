/*
 * Builds, once when the class is loaded, fixed lists of texture locations and part models for
 * wall, roof and gate models. Each model list pairs a base part with vine overlay parts, and each
 * overlay carries its own texture string. Parts that should not use the default rotation are
 * marked with noRotation or fullRotation. All four lists are filled by the private builder methods
 * below and are not changed afterwards by this class.
 */
package dallelin.terraqueous.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.model.IPartData;

@OnlyIn(Dist.CLIENT)
public class Parts
{
	/**
	 * These lists are filled before the texture constants below are declared. That still works
	 * because those constants are compile-time String constants, which Java inlines, so the
	 * builders never see them as null.
	 */
	static final List<ResourceLocation> TEXTURES = getTextures();
	static final List<IPartData> WALL_MODELS = getWallModels();
	static final List<IPartData> ROOF_MODELS = getRoofModels();
	static final List<IPartData> GATE_MODELS = getGateModels();

	private static final String TEXTURE_VINE = "terraqueous:block/plants/vine";
	private static final String TEXTURE_LEAF = "terraqueous:block/plants/vine_foliage";
	private static final String TEXTURE_KELP = "terraqueous:block/plants/kelp_vine";
	private static final String TEXTURE_MCVINES = "minecraft:block/vine";

	static final String TEXTURE_GRAPES = "terraqueous:block/plants/vine_fruit_grapes";
	static final String TEXTURE_LIFEFRUIT = "terraqueous:block/plants/vine_fruit_life";
	static final String TEXTURE_DEATHFRUIT = "terraqueous:block/plants/vine_fruit_death";

	/**
	 * Seven locations: the pergola texture and the six terraqueous plant and fruit textures.
	 * TEXTURE_MCVINES is not among them.
	 */
	private static List<ResourceLocation> getTextures()
	{
		List<ResourceLocation> list = new ArrayList<>();
		list.add(new ResourceLocation("terraqueous:block/pergola"));
		list.add(new ResourceLocation(TEXTURE_VINE));
		list.add(new ResourceLocation(TEXTURE_LEAF));
		list.add(new ResourceLocation(TEXTURE_KELP));
		list.add(new ResourceLocation(TEXTURE_GRAPES));
		list.add(new ResourceLocation(TEXTURE_LIFEFRUIT));
		list.add(new ResourceLocation(TEXTURE_DEATHFRUIT));
		return list;
	}

	/**
	 * Yields 57 entries: two hanging-fruit parts, then five entries for each of the eight
	 * default-rotation suffixes and the three noRotation suffixes (2 + 40 + 15).
	 */
	private static List<IPartData> getWallModels()
	{
		List<IPartData> list = new ArrayList<>();

		String[] suffix;

		list.add(new PartData("wall/hanging_fruit_n"));
		list.add(new PartData("wall/hanging_fruit_s"));

		suffix = new String[]{ "part_n", "part_nb", "part_nm", "part_nt", "part_s", "part_sb", "part_sm", "part_st" };

		for (String suf : suffix)
		{
			list.add(new PartData("wall/" + suf));
			// The plain vine variant has no suffix and the leaf variant ends in an underscore. For
			// "part_n" the names are "wall/vines_part_n" with the vine texture and
			// "wall/vines_part_n_" with the leaf texture.
			list.add(new PartData("wall/vines_" + suf + "", TEXTURE_VINE));
			list.add(new PartData("wall/vines_" + suf + "_", TEXTURE_LEAF));
			list.add(new PartData("wall/vines_" + suf + "_kelp", TEXTURE_KELP));
			list.add(new PartData("wall/vines_" + suf + "_simple", TEXTURE_MCVINES));
		}

		// These suffixes get the same five variants as above, but every entry is marked
		// noRotation.
		suffix = new String[]{ "part_p", "part_pb", "part_pt"};

		for (String suf : suffix)
		{
			list.add(new PartData("wall/" + suf).noRotation());
			list.add(new PartData("wall/vines_" + suf + "", TEXTURE_VINE).noRotation());
			list.add(new PartData("wall/vines_" + suf + "_", TEXTURE_LEAF).noRotation());
			list.add(new PartData("wall/vines_" + suf + "_kelp", TEXTURE_KELP).noRotation());
			list.add(new PartData("wall/vines_" + suf + "_simple", TEXTURE_MCVINES).noRotation());
		}

		return list;
	}

	/**
	 * Every roof part is marked noRotation, and the list ends with 38 entries.
	 */
	private static List<IPartData> getRoofModels()
	{
		List<IPartData> list = new ArrayList<>();

		String[] suffix;

		list.add(new PartData("roof/hanging_fruit_high").noRotation());
		list.add(new PartData("roof/hanging_fruit_low").noRotation());

		suffix = new String[]{ "part_bars", "part_beam_ew_dual", "part_beam_ew_single", "part_beam_ns_dual",
				"part_cap_e_dual", "part_cap_e_single", "part_cap_n_dual", "part_cap_s_dual",
				"part_cap_w_dual", "part_cap_w_single", "part_plate", "part_post_l" };

		for (String suf : suffix)
		{
			list.add(new PartData("roof/" + suf).noRotation());
			// Cap parts get no vine overlays. The six cap suffixes add one entry each and the six
			// others add five each, so 6 + 30, plus the two fruit parts.
			if (!suf.startsWith("part_cap"))
			{
				list.add(new PartData("roof/vines_" + suf + "", TEXTURE_VINE).noRotation());
				list.add(new PartData("roof/vines_" + suf + "_", TEXTURE_LEAF).noRotation());
				list.add(new PartData("roof/vines_" + suf + "_kelp", TEXTURE_KELP).noRotation());
				list.add(new PartData("roof/vines_" + suf + "_simple", TEXTURE_MCVINES).noRotation());
			}
		}

		return list;
	}

	private static List<IPartData> getGateModels()
	{
		List<IPartData> list = new ArrayList<>();

		String[] suffix = { "part_doors_closed", "part_posts", "part_top_bar"};

		for (String suf : suffix)
		{
			list.add(new PartData("gate/" + suf));
			list.add(new PartData("gate/vines_" + suf + "", TEXTURE_VINE));
			list.add(new PartData("gate/vines_" + suf + "_", TEXTURE_LEAF));
			list.add(new PartData("gate/vines_" + suf + "_kelp", TEXTURE_KELP));
			list.add(new PartData("gate/vines_" + suf + "_simple", TEXTURE_MCVINES));
		}

		// The open-doors part and its four overlays are added outside the loop because they use
		// fullRotation instead of the default, giving 15 + 5 = 20 gate entries.
		list.add(new PartData("gate/part_doors_open").fullRotation());
		list.add(new PartData("gate/vines_part_doors_open", TEXTURE_VINE).fullRotation());
		list.add(new PartData("gate/vines_part_doors_open_", TEXTURE_LEAF).fullRotation());
		list.add(new PartData("gate/vines_part_doors_open_kelp", TEXTURE_KELP).fullRotation());
		list.add(new PartData("gate/vines_part_doors_open_simple", TEXTURE_MCVINES).fullRotation());

		return list;
	}
}
