/*
 * Tests both map generators: Random must give grass on reachable cells and rock elsewhere, with at
 * least one of each, and DFS must carve a sand maze between rock walls.
 */
package pcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import environment.Cell;
import environment.MapApp;
import environment.Neighborhood;
import environment.Terrain;

import org.junit.jupiter.api.Test;

class PCGTest {

    @Test
    void randomMapIsReachableGrassWithUnreachableRock() {
        MapApp app = new MapApp(50, Neighborhood.NEUMANN, 0);
        app.pcg(new Random());
        int rock = 0;
        for (Cell c : app.map()) {
            assertEquals(c.reachable() ? Terrain.GRASS : Terrain.ROCK, c.terrain());
            rock += c.reachable() ? 0 : 1;
        }
        // A rock count strictly between zero and the number of cells means neither terrain fills
        // the whole map.
        assertTrue(rock > 0 && rock < app.map().width() * app.map().height());
    }

    @Test
    void mazeCarvesSandBetweenRockWalls() {
        MapApp app = new MapApp(100, Neighborhood.NEUMANN, 0);
        app.pcg(new DFS());
        for (Cell c : app.map()) {
            // Cells with two odd coordinates are the maze rooms, and each must be carved.
            if (c.x() % 2 == 1 && c.y() % 2 == 1)
                assertTrue(c.reachable());
            assertEquals(c.reachable() ? Terrain.SAND : Terrain.ROCK, c.terrain());
        }
    }
}
