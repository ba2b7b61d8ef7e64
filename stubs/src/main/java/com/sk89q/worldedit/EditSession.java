/* Stand-in for WorldEdit's EditSession: changes reach the world on commit; what they replaced, on undo. */
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.regions.CuboidRegion;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.World;

public class EditSession {

    private final BukkitWorld world;
    private final int maxBlocks;
    private final Map<List<Integer>, BaseBlock> queued = new LinkedHashMap<>();
    private final Map<List<Integer>, BaseBlock> replaced = new LinkedHashMap<>();

    public EditSession(BukkitWorld world, int maxBlocks) {
        this.world = world;
        this.maxBlocks = maxBlocks;
    }

    private void setBlock(List<Integer> position, BaseBlock block) {
        int[] old = world.getWorld().getBlock(position.get(0), position.get(1), position.get(2));
        replaced.putIfAbsent(position, new BaseBlock(old[0], old[1]));
        queued.put(position, block);
    }

    /** Replaces the region's blocks that match one of from, by id and data. */
    public void replaceBlocks(CuboidRegion region, Set<BaseBlock> from, BaseBlock to) throws MaxChangedBlocksException {
        // Returns no count here, unlike WorldEdit's replaceBlocks, which returns the number of
        // blocks changed.
        for (Vector v : region) {
            int[] block = world.getWorld().getBlock(v.getBlockX(), v.getBlockY(), v.getBlockZ());
            for (BaseBlock match : from) {
                if (match.getId() == block[0] && match.getData() == block[1]) {
                    // A maxBlocks of -1 throws on the first match here, while WorldEdit reads -1
                    // as no limit.
                    if (replaced.size() >= maxBlocks) {
                        throw new MaxChangedBlocksException(maxBlocks);
                    }
                    setBlock(Arrays.asList(v.getBlockX(), v.getBlockY(), v.getBlockZ()), to);
                    break;
                }
            }
        }
    }

    public void commit() {
        World target = world.getWorld();
        queued.forEach((p, block) -> target.setBlock(p.get(0), p.get(1), p.get(2), block.getId(), block.getData()));
        queued.clear();
    }

    /** Puts back the blocks that this session replaced, through the given session. */
    public void undo(EditSession session) {
        replaced.forEach(session::setBlock);
        session.commit();
    }

    public BukkitWorld getWorld() {
        return world;
    }

    public int getBlockChangeCount() {
        return replaced.size();
    }
}
