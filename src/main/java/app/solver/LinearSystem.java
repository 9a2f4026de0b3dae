package app.solver;

/**
 * A row's definition "variable = storage": ArrayLinearRow.addRow substitutes storage wherever
 * variable appears, and a row passes its own system to its variables so they know which rows use
 * them.
 */
public class LinearSystem {
    public SolverVariable variable;
    public RowStorage storage;

    /** Weights of the variables in a row, kept in variable id order. */
    public interface RowStorage {
        float getWeightAt(int index);

        float addRow(LinearSystem system, boolean removeFromRow);

        void clear();

        float removeVariable(SolverVariable variable, boolean removeFromRow);

        int getSize();

        boolean hasVariable(SolverVariable variable);

        void putVariable(SolverVariable variable, float value);

        SolverVariable getVariableAt(int index);

        float getWeight(SolverVariable variable);

        void divideAll(float value);

        void addVariable(SolverVariable variable, float value, boolean removeFromRow);

        void negate();
    }
}
