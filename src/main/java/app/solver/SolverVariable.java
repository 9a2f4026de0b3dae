package app.solver;

import java.util.ArrayList;

/**
 * A variable of the system, known to rows by its id; it keeps the rows that use it.
 */
public class SolverVariable {
    public final int id;
    /** How many row entries hold this variable. */
    public int usageInRows = 0;
    /** Rows that use this variable, each listed once. */
    public final ArrayList<LinearSystem> rows = new ArrayList<>();

    public SolverVariable(int id) {
        this.id = id;
    }

    public final void addToRow(LinearSystem row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(LinearSystem row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
