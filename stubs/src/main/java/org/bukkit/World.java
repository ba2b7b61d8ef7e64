/* Stand-in for a Bukkit world: its name and the blocks set in it (id and data), air where none is set. */
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class World {

    private final String name;
    private final Map<List<Integer>, int[]> blocks = new ConcurrentHashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int[] getBlock(int x, int y, int z) {
        return blocks.getOrDefault(Arrays.asList(x, y, z), new int[2]);
    }

    public void setBlock(int x, int y, int z, int id, int data) {
        blocks.put(Arrays.asList(x, y, z), new int[] {id, data});
    }
}
