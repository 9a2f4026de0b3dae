/*
 * Exercises ArrayLinearRow, a sparse row of variable weights kept in slot arrays. Entries read
 * back in variable id order, and zero or near-zero weights drop out. Substituting a defining row
 * rewrites the row, freed slots are reused before the arrays grow, and each variable tracks the
 * rows that use it.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.List;
import org.junit.Test;

public class ArrayLinearRowTest {
    private final RowCache cache = new RowCache();
    private final LinearSystem system = new LinearSystem();
    private final ArrayLinearRow row = new ArrayLinearRow(system, cache);
    private final SolverVariable[] v = new SolverVariable[11];

    {
        // JUnit builds a new instance per test, so each test gets its own cache, system, row and
        // eleven variables created from that cache.
        for (int i = 0; i < v.length; i++) {
            v[i] = cache.createVariable();
        }
    }

    /** Live entries by position, e.g. "v0=1.0 v2=3.0". */
    private static String entries(ArrayLinearRow r) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < r.getSize(); i++) {
            s.append(i == 0 ? "" : " ").append(r.getVariableAt(i)).append('=').append(r.getWeightAt(i));
        }
        return s.toString();
    }

    @Test
    public void putKeepsIdOrderAndZeroRemoves() {
        row.putVariable(v[2], 3);
        row.putVariable(v[0], 1);
        row.putVariable(v[1], 2);
        // A second put on v1 replaces its weight 2 with 5 rather than adding to it.
        row.putVariable(v[1], 5);
        assertEquals("v0=1.0 v1=5.0 v2=3.0", entries(row));
        assertEquals(5, row.getWeight(v[1]), 0);
        assertEquals(0, row.getWeightAt(3), 0);
        assertNull(row.getVariableAt(3));
        // A weight of zero through put removes the entry; removeVariable returns the weight it
        // took out, and 0 once the variable is gone.
        row.putVariable(v[0], 0);
        assertEquals(3, row.removeVariable(v[2], true), 0);
        assertEquals(0, row.removeVariable(v[2], true), 0);
        assertFalse(row.hasVariable(v[2]));
        assertEquals("v1=5.0", entries(row));
    }

    @Test
    public void addSumsAndDropsNearZeroResults() {
        row.addVariable(v[1], 0.0005f, true);
        assertEquals(0, row.getSize());
        row.addVariable(v[0], 2, true);
        row.addVariable(v[1], 0.5f, true);
        row.addVariable(v[1], 0.25f, true);
        assertEquals("v0=2.0 v1=0.75", entries(row));
        // 0.75 - 0.7495 leaves 0.0005, the same amount refused above, so v1 is dropped and no
        // longer lists this row.
        row.addVariable(v[1], -0.7495f, true);
        row.addVariable(v[0], -2, true);
        assertEquals("", entries(row));
        assertEquals(0, v[1].usageInRows);
        assertEquals(List.of(), v[1].rows);
    }

    @Test
    public void addRowSubstitutesTheDefinition() {
        LinearSystem definition = new LinearSystem();
        definition.variable = v[0];
        definition.storage = new ArrayLinearRow(definition, cache);
        definition.storage.putVariable(v[1], 3);
        definition.storage.putVariable(v[2], -1);
        // Substituting v0 = 3 v1 - v2 into 2 v0 + 2 v2 gives 6 v1 - 2 v2 + 2 v2, so v2 cancels and
        // only v1=6 remains; the call returns 2 here and 0 once v0 is gone.
        row.putVariable(v[0], 2);
        row.putVariable(v[2], 2);
        assertEquals(2, row.addRow(definition, true), 0);
        assertEquals("v1=6.0", entries(row));
        assertEquals(0, row.addRow(definition, true), 0);
        assertEquals("v1=6.0", entries(row));
    }

    @Test
    public void divideAndNegateScaleEveryWeight() {
        row.putVariable(v[0], 4);
        row.putVariable(v[1], -2);
        // 4 / 2 = 2 and -2 / 2 = -1, then both signs flip.
        row.divideAll(2);
        row.negate();
        assertEquals("v0=-2.0 v1=1.0", entries(row));
    }

    @Test
    public void reusesFreedSlotsBeforeGrowing() {
        for (boolean add : new boolean[] {false, true}) {
            ArrayLinearRow r = new ArrayLinearRow(system, cache);
            // Weights are i+1. After the eighth entry, v1 and v2 leave (v2 by a removal, or by
            // adding -3 to its 3), so v8 and v9 take the two freed slots and only v10 grows the
            // arrays from 8 to 16.
            for (int i = 0; i < 11; i++) {
                if (add) {
                    r.addVariable(v[i], i + 1, true);
                } else {
                    r.putVariable(v[i], i + 1);
                }
                if (i == 7) {
                    r.removeVariable(v[1], true);
                    if (add) {
                        r.addVariable(v[2], -3, true);
                    } else {
                        r.removeVariable(v[2], true);
                    }
                }
                assertEquals(i < 10 ? 8 : 16, r.variableIds.length);
            }
            // put refills the last freed slot (2) first; add finds slot 1 by scanning
            assertEquals(add ? 8 : 9, r.variableIds[1]);
            assertEquals("v0=1.0 v3=4.0 v4=5.0 v5=6.0 v6=7.0 v7=8.0 v8=9.0 v9=10.0 v10=11.0", entries(r));
        }
    }

    @Test
    public void variablesLearnWhichRowsUseThem() {
        LinearSystem other = new LinearSystem();
        new ArrayLinearRow(other, cache).putVariable(v[0], 1);
        row.putVariable(v[0], 1);
        // Putting v0 twice in the same row registers the row once, so v0 counts two rows: other
        // and this one.
        row.putVariable(v[0], 2);
        row.putVariable(v[1], 1);
        assertEquals(List.of(other, system), v[0].rows);
        assertEquals(2, v[0].usageInRows);
        // Passing false still lowers the usage count, and putting v0 back does not list this row a
        // second time.
        row.removeVariable(v[0], false);
        assertEquals(1, v[0].usageInRows);
        row.putVariable(v[0], 3);
        assertEquals(List.of(other, system), v[0].rows);
        row.clear();
        assertEquals(0, row.getSize());
        assertEquals(List.of(), v[1].rows);
        row.putVariable(v[3], 1);
        assertEquals("v3=1.0", entries(row));
    }
}
