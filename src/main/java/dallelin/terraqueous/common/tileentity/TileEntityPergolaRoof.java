/*
 * Chooses alternate model variants for a pergola roof tile from its own block state and the states
 * of neighbouring roof blocks, and keeps them as two strings, altNS and altEW. updateAlt runs when
 * the tile is validated. requestModelDataUpdate then lets getModelData pass both strings to the
 * model as an NBT property. When either string is null, the base model data is used instead. Both
 * strings are saved to NBT, and loading them triggers another model data refresh.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.item.DyeColor;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.BooleanProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;

import dallelin.core.client.model.data.ModelProperties;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPergolaRoof;

public class TileEntityPergolaRoof extends TileEntityRGB16 {
    /**
     * Null means no alternate variant; useAlt needs both fields set.
     */
    public String altNS = null;
    public String altEW = null;

    public TileEntityPergolaRoof() {
        super(Values.tilePergolaRoof, DyeColor.WHITE);
    }

    @Override
    public void func_145836_u() {
        super.func_145836_u();
        updateAlt();
        requestModelDataUpdate();
    }

    @Override
    protected void buildNBT(CompoundNBT nbtTag) {
        super.buildNBT(nbtTag);

        if (altNS != null)
            nbtTag.func_74778_a("alt_ns", altNS);

        if (altEW != null)
            nbtTag.func_74778_a("alt_ew", altEW);
    }

    @Override
    protected void processNBT(CompoundNBT nbtTag) {
        super.processNBT(nbtTag);

        altNS = nbtTag.func_74764_b("alt_ns") ? nbtTag.func_74779_i("alt_ns") : null;
        altEW = nbtTag.func_74764_b("alt_ew") ? nbtTag.func_74779_i("alt_ew") : null;

        // Requests a refresh so the loaded strings reach the model without waiting for validation.
        requestModelDataUpdate();
    }

    /**
     * Gives "double" when the north or south beam is doubled, otherwise null; null entries (no
     * roof neighbour) count as not doubled.
     */
    private String getNS(Boolean[] edges) {
        return Boolean.TRUE.equals(edges[0]) || Boolean.TRUE.equals(edges[1]) ? "double" : null;
    }

    /**
     * Gives "double" unless west or east is FALSE, so null counts here. Otherwise it gives
     * "triple" if either is TRUE, else "single". Examples: TRUE,FALSE gives triple; FALSE,FALSE
     * gives single; null,null gives double.
     */
    private String getEW(Boolean[] edges) {
        return !Boolean.FALSE.equals(edges[2]) && !Boolean.FALSE.equals(edges[3]) ? "double" :
                Boolean.TRUE.equals(edges[2]) || Boolean.TRUE.equals(edges[3]) ? "triple" : "single";
    }

    public void updateAlt() {
        altNS = null;
        altEW = null;

        if (field_145850_b != null) {
            // Uses this tile's current state, while the corner checks below read each neighbour's
            // state from the world.
            Boolean[] edges = this.getEdges(this.func_195044_w(), this.field_145850_b, this.field_174879_c);
            this.altNS = getNS(edges);
            this.altEW = getEW(edges);

            // This pairing clears both fields, so the tile falls back to the ordinary model.
            if ("double".equals(altNS) && "single".equals(altEW)) {
                altNS = null;
                altEW = null;
                return;
            }

            // Adds a corner suffix only when the north side alone is doubled and the south
            // neighbour is not itself "double". altNS cannot be null here, because edges[0] being
            // TRUE makes getNS return "double".
            if (Boolean.TRUE.equals(edges[0]) && !Boolean.TRUE.equals(edges[1]) && !"double".equals(getNS(getEdges(this.field_145850_b, this.field_174879_c.func_177972_a(Direction.SOUTH)))))
                altNS += ":cs";

            if (Boolean.TRUE.equals(edges[1]) && !Boolean.TRUE.equals(edges[0]) && !"double".equals(getNS(getEdges(this.field_145850_b, this.field_174879_c.func_177972_a(Direction.NORTH)))))
                altNS += ":cn";

            // getEW never returns null, so appending to altEW is always on a non-null string.
            if (Boolean.TRUE.equals(edges[2]) && !Boolean.TRUE.equals(edges[3]) && !"triple".equals(getEW(getEdges(this.field_145850_b, this.field_174879_c.func_177972_a(Direction.EAST)))))
                altEW += ":ce";

            if (Boolean.TRUE.equals(edges[3]) && !Boolean.TRUE.equals(edges[2]) && !"triple".equals(getEW(getEdges(this.field_145850_b, this.field_174879_c.func_177972_a(Direction.WEST)))))
                altEW += ":cw";
        }
    }

    private Boolean[] getEdges(World world, BlockPos pos) {
        return getEdges(world.func_180495_p(pos), world, pos);
    }

    private Boolean[] getEdges(BlockState state, World world, BlockPos pos) {
        // All four entries stay null unless this block is a roof with at least three of its four
        // sides connected.
        Boolean[] edges = new Boolean[4];
        // [0] = north, [1] = south, [2] = west, [3] = east

        if (state.func_177230_c() instanceof BlockPergolaRoof) {
            Boolean north = state.func_177229_b(BlockPergolaRoof.NORTH);
            Boolean south = state.func_177229_b(BlockPergolaRoof.SOUTH);
            Boolean west = state.func_177229_b(BlockPergolaRoof.WEST);
            Boolean east = state.func_177229_b(BlockPergolaRoof.EAST);

            // The condition is true exactly when three or four of the four connections are set.
            if ((north && south && (east || west)) || ((north || south) && east && west)) {
                edges[0] = isDoubleBeam(world, pos, Direction.NORTH, BlockPergolaRoof.EAST, BlockPergolaRoof.WEST);
                edges[1] = isDoubleBeam(world, pos, Direction.SOUTH, BlockPergolaRoof.EAST, BlockPergolaRoof.WEST);
                edges[2] = isDoubleBeam(world, pos, Direction.WEST, BlockPergolaRoof.NORTH, BlockPergolaRoof.SOUTH);
                edges[3] = isDoubleBeam(world, pos, Direction.EAST, BlockPergolaRoof.NORTH, BlockPergolaRoof.SOUTH);
            }
        }

        return edges;
    }

    private Boolean isDoubleBeam(World world, BlockPos pos, Direction direction, BooleanProperty property1, BooleanProperty property2) {
        BlockState state = world.func_180495_p(pos.func_177972_a(direction));
        // A neighbour counts as a double beam when it lacks either of the two crosswise
        // connections; a neighbour that is not a roof gives null.
        return state.func_177230_c() instanceof BlockPergolaRoof ? !state.func_177229_b(property1) || !state.func_177229_b(property2) : null;
    }

    public boolean useAlt() {
        return altNS != null && altEW != null;
    }

    @Override
    public IModelData getModelData() {
        if (useAlt()) {
            CompoundNBT nbtTag = new CompoundNBT();
            nbtTag.func_74778_a("ns", altNS);
            nbtTag.func_74778_a("ew", altEW);

            return new ModelDataMap.Builder()
                    .withInitial(ModelProperties.NBTProperty, nbtTag)
                    .build();
        }

        return super.getModelData();
    }
}
