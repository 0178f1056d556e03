/*
 * Chooses four orthogonal neighbors (NEUMANN) or all eight (MOORE).
 */
package environment;

public enum Neighborhood {

    NEUMANN, MOORE
}
