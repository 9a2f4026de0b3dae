package app.solver;

import java.util.Arrays;

/**
 * Variables indexed by id, so rows can store ids and look the variables up again.
 */
public class RowCache {
    public SolverVariable[] variables = new SolverVariable[8];
    private int count = 0;

    /** Registers a new variable under the next id, doubling the array when it is full. */
    public SolverVariable createVariable() {
        if (count >= variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
        }
        SolverVariable variable = new SolverVariable(count);
        variables[count++] = variable;
        return variable;
    }
}
