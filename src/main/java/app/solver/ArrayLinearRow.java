/*
 * Holds one row's variable weights as a singly linked list threaded through three parallel arrays.
 * The list is kept in ascending variable-id order, so lookups and merges walk it front to back.
 * putVariable and addVariable hand out slots in this order: the next never-used slot after tail;
 * once the arrays have filled, a slot freed by a removal; and only when neither exists, the next
 * slot of doubled arrays. Each insert raises the variable's usageInRows and calls addToRow with
 * the owning system. Unlinking through removeVariable or addVariable lowers that count and marks
 * the slot with id -1.
 */
package app.solver;

import java.util.Arrays;

/**
 * Row of variable weights kept as a linked list ordered by variable id,
 * stored in parallel arrays that grow on demand.
 */
public class ArrayLinearRow implements LinearSystem.RowStorage {
    /**
     * Number of linked entries; every walk stops after this many steps, so links left in freed
     * slots are never followed.
     */
    public int size = 0;
    /**
     * Mirrors the array length and doubles along with it when no free slot is left.
     */
    public int capacity = 8;
    /**
     * Variable id per slot; -1 marks a slot freed by a removal and open for reuse.
     */
    public int[] variableIds = new int[capacity];
    /**
     * Slot of the next entry in id order, or -1 at the end of the list.
     */
    public int[] nextIndices = new int[capacity];
    public float[] weights = new float[capacity];
    /**
     * Slot of the entry with the smallest id, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Highest slot handed out in sequence; before the arrays fill, a new entry goes to tail + 1.
     * Once full, a removal points tail at the freed slot so the next insert can take it.
     */
    public int tail = -1;
    /**
     * Set when sequential slots run out or size reaches the array length; from then on, free slots
     * are found through tail or by a scan.
     */
    public boolean full = false;
    public final RowCache cache;
    public final LinearSystem system;

    /**
     * Follows links from head, so index is a position in id order rather than a slot; an index at
     * or past size yields 0.
     */
    @Override
    public float getWeightAt(int index) {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            if (i == index) {
                return weights[current];
            }
            current = nextIndices[current];
            i++;
        }
        return 0;
    }

    /**
     * Substitutes another row into this one: takes this row's weight for system.variable, drops
     * that variable, then adds the other row's entries scaled by that weight. Example: this row
     * holds x:2 and the other row holds y:3 and z:-1, so y gains 6 and z gains -2, and 2 is
     * returned. Each getVariableAt call walks from head, so the loop's cost grows with the square
     * of the other row's size.
     */
    @Override
    public float addRow(LinearSystem system, boolean removeFromRow) {
        // Read before removeVariable unlinks the entry; 0 when absent, which puts every scaled add
        // below inside addVariable's threshold, so none is stored.
        float value = getWeight(system.variable);
        removeVariable(system.variable, removeFromRow);
        LinearSystem.RowStorage row = system.storage;
        int count = row.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = row.getVariableAt(i);
            float v = row.getWeight(variable);
            addVariable(variable, value * v, removeFromRow);
        }
        return value;
    }

    public ArrayLinearRow(LinearSystem system, RowCache cache) {
        this.system = system;
        this.cache = cache;
    }

    /**
     * Calls removeFromRow for each entry whose variable is still in the cache, then resets the
     * list; slot contents remain in the arrays but become unreachable with head at -1 and size 0.
     */
    @Override
    public final void clear() {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            SolverVariable variable = cache.variables[variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(system);
            }
            current = nextIndices[current];
            i++;
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    /**
     * Unlinks the entry and returns its weight, or returns 0 when the variable is absent.
     * usageInRows drops even when removeFromRow is false, and the weight stays in the slot that is
     * now marked -1.
     */
    @Override
    public final float removeVariable(SolverVariable variable, boolean removeFromRow) {
        int current = head;
        int i = 0;
        int lastCurrent = -1;
        while (current != -1 && i < size) {
            if (variableIds[current] == variable.id) {
                // Removing the first entry moves head; otherwise the predecessor held in
                // lastCurrent skips over the node.
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[lastCurrent] = nextIndices[current];
                }
                if (removeFromRow) {
                    variable.removeFromRow(system);
                }
                variable.usageInRows--;
                size--;
                variableIds[current] = -1;
                // With the arrays full, tail points at the freed slot so the next insert reuses it
                // without a scan.
                if (full) {
                    tail = current;
                }
                return weights[current];
            }
            lastCurrent = current;
            current = nextIndices[current];
            i++;
        }
        return 0;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public boolean hasVariable(SolverVariable variable) {
        int current = head;
        if (current == -1) {
            return false;
        }
        int i = 0;
        while (current != -1 && i < size) {
            if (variableIds[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
            i++;
        }
        return false;
    }

    /**
     * Sets the weight, replacing any existing one rather than adding to it; a value of exactly 0
     * removes the entry and calls removeFromRow.
     */
    @Override
    public final void putVariable(SolverVariable variable, float value) {
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        int current = head;
        // Empty row: the entry always goes into slot 0.
        if (current == -1) {
            head = 0;
            weights[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageInRows++;
            variable.addToRow(system);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int i = 0;
        int lastCurrent = -1;
        while (current != -1 && i < size) {
            if (variableIds[current] == variable.id) {
                weights[current] = value;
                return;
            }
            // Since the list is in ascending id order, lastCurrent ends as the last entry with a
            // smaller id, the node the new entry must follow; -1 means the new entry becomes head.
            // Example: with 3 -> 5, inserting 7 leaves lastCurrent at the slot of 5 and links 7
            // after it.
            if (variableIds[current] < variable.id) {
                lastCurrent = current;
            }
            current = nextIndices[current];
            i++;
        }
        // Find a free slot: after the tail, or any emptied slot, or grow the arrays
        int availableIndex = tail + 1;
        // When full, tail is reused only if a removal left it free; otherwise force the scan or
        // growth below.
        if (full) {
            if (variableIds[tail] != -1) {
                availableIndex = variableIds.length;
            } else {
                availableIndex = tail;
            }
        }
        // The scan runs only when size is below the array length, which guarantees some slot holds
        // -1.
        if (availableIndex >= variableIds.length && size < variableIds.length) {
            for (int j = 0; j < variableIds.length; j++) {
                if (variableIds[j] == -1) {
                    availableIndex = j;
                    break;
                }
            }
        }
        // No free slot, so the entry takes the first new slot at the old length. Example: a ninth
        // entry with all 8 slots used lands in slot 8 of 16, and tail becomes 8 after the
        // increment below.
        if (availableIndex >= variableIds.length) {
            availableIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableIndex - 1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndex] = variable.id;
        weights[availableIndex] = value;
        if (lastCurrent != -1) {
            nextIndices[availableIndex] = nextIndices[lastCurrent];
            nextIndices[lastCurrent] = availableIndex;
        } else {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }
        variable.usageInRows++;
        variable.addToRow(system);
        size++;
        if (!full) {
            tail++;
        }
        // Reaching capacity by count also marks the row full, even when tail has not reached the
        // end.
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * As in getWeightAt, index is a position in id order; null past the end. The variable is
     * looked up in cache.variables by its id.
     */
    @Override
    public SolverVariable getVariableAt(int index) {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            if (i == index) {
                return cache.variables[variableIds[current]];
            }
            current = nextIndices[current];
            i++;
        }
        return null;
    }

    @Override
    public final float getWeight(SolverVariable variable) {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            if (variableIds[current] == variable.id) {
                return weights[current];
            }
            current = nextIndices[current];
            i++;
        }
        return 0;
    }

    /**
     * Divides each weight in place; Java float division by 0 gives infinity or NaN rather than
     * throwing.
     */
    @Override
    public void divideAll(float value) {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            weights[current] /= value;
            current = nextIndices[current];
            i++;
        }
    }

    /**
     * Adds to the variable's weight, creating the entry when needed. Values inside (-0.001, 0.001)
     * are ignored, and a sum that lands inside that band is snapped to 0 and its entry removed.
     * Example: 0.5 plus -0.4995 leaves 0.0005, so the entry is dropped.
     */
    @Override
    public void addVariable(SolverVariable variable, float value, boolean removeFromRow) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int current = head;
        if (current == -1) {
            head = 0;
            weights[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageInRows++;
            variable.addToRow(system);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int i = 0;
        int lastCurrent = -1;
        while (current != -1 && i < size) {
            if (variableIds[current] == variable.id) {
                weights[current] += value;
                if (weights[current] > -0.001f && weights[current] < 0.001f) {
                    weights[current] = 0;
                }
                if (weights[current] == 0) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[lastCurrent] = nextIndices[current];
                    }
                    if (removeFromRow) {
                        variable.removeFromRow(system);
                    }
                    // Same tail rule as in removeVariable.
                    if (full) {
                        tail = current;
                    }
                    variable.usageInRows--;
                    size--;
                    variableIds[current] = -1;
                }
                return;
            }
            if (variableIds[current] < variable.id) {
                lastCurrent = current;
            }
            current = nextIndices[current];
            i++;
        }
        // Slot choice, growth and linking follow the same steps as in putVariable.
        int availableIndex = tail + 1;
        if (full) {
            if (variableIds[tail] != -1) {
                availableIndex = variableIds.length;
            } else {
                availableIndex = tail;
            }
        }
        if (availableIndex >= variableIds.length && size < variableIds.length) {
            for (int j = 0; j < variableIds.length; j++) {
                if (variableIds[j] == -1) {
                    availableIndex = j;
                    break;
                }
            }
        }
        if (availableIndex >= variableIds.length) {
            availableIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = availableIndex - 1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndex] = variable.id;
        weights[availableIndex] = value;
        if (lastCurrent != -1) {
            nextIndices[availableIndex] = nextIndices[lastCurrent];
            nextIndices[lastCurrent] = availableIndex;
        } else {
            nextIndices[availableIndex] = head;
            head = availableIndex;
        }
        variable.usageInRows++;
        variable.addToRow(system);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public void negate() {
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            weights[current] *= -1;
            current = nextIndices[current];
            i++;
        }
    }

    /**
     * Lists the entries in id order, each written as an arrow, then its weight and variable; an
     * empty row gives an empty string.
     */
    @Override
    public String toString() {
        String result = "";
        int current = head;
        int i = 0;
        while (current != -1 && i < size) {
            result += " -> ";
            result += weights[current] + " : ";
            result += "" + cache.variables[variableIds[current]];
            current = nextIndices[current];
            i++;
        }
        return result;
    }
}
