package pathfinding;

import environment.Cell;

/**
 * Implementations give an estimated cost from a cell to the goal.
 */
public interface HeuristicStrategy {

    /**
     * Represents the heuristic cost(distance) from a given cell to the goal cell.
     * @param c cell to measure from
     * @param goal cell to measure to
     * @return numeric value representing the heuristic
     */
    public double cost(Cell c, Cell goal);


}
