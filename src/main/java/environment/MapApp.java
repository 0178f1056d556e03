/*
 * Opens a Swing window that shows a Map as colored squares and drives map generation and
 * pathfinding on it. The map size comes from dividing a fixed 1200 by 800 pixel canvas by the cell
 * size. pcg fills the map through a PCGStrategy, and pathfinding picks random start and end cells
 * from the reachable ones and hands control to a PathfindingStrategy. Strategies call back step or
 * x_step to record visit order, and step redraws the shared canvas after a delay so the search
 * animates.
 */
package environment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import pathfinding.HeuristicStrategy;
import pathfinding.PathfindingStrategy;

import pcg.DFS;
import pcg.PCGStrategy;

public class MapApp {

    private final static int width_resolution = 1200;
    private final static int heigth_resolution = 800;
    private final int pixelsPerCell;
    private final JFrame frame;
    private final Map map;
    private Random random;
    private int speed;
    private int step;
    private Cell start;
    private Cell end;

    private final BufferedImage canvas;
    private final int width;
    private final int height;

    public MapApp(int pixelsPerCell, Neighborhood neighborhood, int speed) {
        this.pixelsPerCell = pixelsPerCell;
        // Grid size in cells, e.g. 20 pixels per cell gives 60 by 40 cells.
        width = width_resolution / pixelsPerCell;
        height = heigth_resolution / pixelsPerCell;
        random = new Random();
        random.setSeed(System.currentTimeMillis());
        start = null;
        end = null;
        this.speed = speed;
        step = 0;

        frame = new JFrame("Pathfinding");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(width_resolution + 20, heigth_resolution + 40);
        canvas = new BufferedImage(width_resolution, heigth_resolution, BufferedImage.TYPE_INT_RGB);

        map = new Map(width, height, neighborhood);

        // The label shows the canvas image itself, so later drawMap calls draw into it and a
        // repaint is enough to update the window.
        frame.getContentPane().add(new JLabel(new ImageIcon(drawMap())), BorderLayout.CENTER);
        frame.setVisible(true);
    }

    public BufferedImage drawMap() {

        Graphics2D g = canvas.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (Cell c : map) {
            g.setColor(c.terrain().color());
            // A cell's y becomes the horizontal pixel and its x the vertical one, matching Map,
            // where y runs across the width.
            int y_pixels = c.y() * pixelsPerCell;
            int x_pixels = c.x() * pixelsPerCell;
            g.fill(new Rectangle2D.Double(y_pixels, x_pixels, pixelsPerCell, pixelsPerCell));

            /* Draws values and directions for GradientDiffusion algorithm */
            if (c.f_value() != (Double.POSITIVE_INFINITY)) {
                g.setPaint(Color.BLACK);
                g.setFont(new Font("SansSerif", Font.BOLD, 7));
                // The value sits at the bottom of the square and the direction symbol at
                // mid-height, found by comparing f_politic with each neighbor in turn.
                g.drawString(c.f_value().toString(), y_pixels, x_pixels + pixelsPerCell);
                /* Draw direction */
                if (c.f_politic() == null) {
                    /* No direction to draw */
                } else if (c.f_politic() == c.neighbor(Neighbor.N)) {
                    g.drawString(Neighbor.N.direction(), y_pixels, x_pixels + pixelsPerCell / 2);
                } else if (c.f_politic() == c.neighbor(Neighbor.E)) {
                    g.drawString(Neighbor.E.direction(), y_pixels, x_pixels + pixelsPerCell / 2);
                } else if (c.f_politic() == c.neighbor(Neighbor.S)) {
                    g.drawString(Neighbor.S.direction(), y_pixels, x_pixels + pixelsPerCell / 2);
                } else if (c.f_politic() == c.neighbor(Neighbor.W)) {
                    g.drawString(Neighbor.W.direction(), y_pixels, x_pixels + pixelsPerCell / 2);
                } else if (c.f_politic() == c.neighbor(Neighbor.NE)) {
                    g.drawString(Neighbor.NE.direction(), y_pixels, x_pixels + pixelsPerCell / 2);
                } else if (c.f_politic() == c.neighbor(Neighbor.NW)) {
                    g.drawString(Neighbor.NW.direction(), y_pixels, x_pixels + pixelsPerCell / 2);
                } else if (c.f_politic() == c.neighbor(Neighbor.SE)) {
                    g.drawString(Neighbor.SE.direction(), y_pixels, x_pixels + pixelsPerCell / 2);
                } else if (c.f_politic() == c.neighbor(Neighbor.SW)) {
                    g.drawString(Neighbor.SW.direction(), y_pixels, x_pixels + pixelsPerCell / 2);
                }
            } else if (c.visited() != -1) {
                g.setPaint(Color.BLACK);
                g.setFont(new Font("SansSerif", Font.BOLD, 7));
                // Only cells without a diffusion value show their visit step number.
                g.drawString(c.visited().toString(), y_pixels, x_pixels + pixelsPerCell / 2);
            }
        }
        g.dispose();
        return canvas;
    }

    public Map map() {
        return map;
    }

    public Random random() {
        return random;
    }

    public void refreshMap() {
        drawMap();
        frame.repaint();
    }

    public void pcg(PCGStrategy pcgs) {
        // Cleared so pathfinding picks new endpoints on the freshly generated map.
        start = null; // Reset start and end
        end = null;
        // DFS generation needs initWalls on the map before pcg runs.
        if (pcgs instanceof DFS)
            ((DFS) pcgs).initWalls(map);
        pcgs.pcg(this);
        refreshMap();
    }

    public void pathfinding(PathfindingStrategy ps, HeuristicStrategy hs) {
        if (start == null) {
            // Removing start from the cached reachable list keeps end from choosing the same cell;
            // an empty list makes nextInt throw IllegalArgumentException.
            start = map.getReachablesPoints().remove(random.nextInt(map.getReachablesPoints().size()));
        }
        if (end == null) {
            end = map.getReachablesPoints().get(random.nextInt(map.getReachablesPoints().size()));
        }
        start.terrain(Terrain.START);
        end.terrain(Terrain.END);
        refreshMap();
        // The redraw before the search shows the endpoints, and the one after it shows the final
        // state.
        ps.pathfind(start, end, hs, this);
        refreshMap();
    }

    /**
     * Stores the shared step counter as c's visit order, then sleeps speed milliseconds and
     * redraws so each visit is visible; interrupts are ignored.
     */
    public void step(Cell c) {
        c.visited(step);
        step++;
        try {
            Thread.sleep(speed);
        } catch (InterruptedException e) {
        }
        refreshMap();
    }

    /**
     * Uses the same counter as step but stores it in x_visited with no delay or redraw, so
     * interleaving both calls gives one combined numbering.
     */
    public void x_step(Cell c) {
        c.x_visited(step);
        step++;
    }

    /**
     * Starts the program
     * @param args "random" for a random map, else a maze; then the neighborhood, NEUMANN or MOORE
     */
    public static void main(String[] args) {
        // An unknown neighborhood name makes valueOf throw IllegalArgumentException; the run uses
        // 20-pixel cells, 10 ms steps and no heuristic.
        Neighborhood n = args.length > 1 ? Neighborhood.valueOf(args[1]) : Neighborhood.NEUMANN;
        MapApp app = new MapApp(20, n, 10);
        app.pcg(args.length > 0 && args[0].equals("random") ? new pcg.Random() : new DFS());
        app.pathfinding(new pathfinding.DFS(), null);
    }

}
