/*
 * A solver variable that tracks its value, its priority and the rows that refer to it. Rows are
 * kept in a growable array with no duplicates. Assigning a final value, or substituting a row,
 * updates every tracked row and then empties the list, and reset returns the object to a blank
 * state for reuse.
 */
package app.solver;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;

import java.util.Arrays;

public class ConstraintVariable implements Comparable{

    public static int nextId = 1;

    public int type;

    public int priority = -1;

    public int sourceIndex = -1;

    public int kind = 0;

    public float value;

    public boolean hasValue = false;

    public float[] coefficients = new float[9];

    public float[] deltas = new float[9];

    public ArrayRow[] rows = new ArrayRow[16];

    public int rowCount = 0;

    public int usageCount = 0;

    public boolean active;

    public ConstraintVariable(int type) {
        this.type = type;
    }

    public String toString() {
        return "" + this.priority;
    }

    /**
     * Orders by subtracting priorities, so priorities 3 and 7 give -4; any argument that is not a
     * ConstraintVariable throws ClassCastException.
     */
    public int compareTo(Object other) {
        ConstraintVariable constraintVariable = (ConstraintVariable) other;
        return this.priority - constraintVariable.priority;
    }

    /**
     * Rows are matched by identity, so adding the same row twice keeps one entry. A 17th row
     * doubles the array from 16 to 32 slots.
     */
    public final void addRow(ArrayRow arrayRow) {
        int index = 0;
        while (true) {
            if (index < this.rowCount) {
                if (this.rows[index] == arrayRow)
                    return;
                index++;
                continue;
            }
            if (this.rowCount >= this.rows.length)
                this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
            this.rows[this.rowCount] = arrayRow;
            this.rowCount++;
            return;
        }
    }

    /**
     * Removes the first identical row and shifts the later ones left, keeping their order; an
     * absent row leaves the list unchanged.
     */
    public final void removeRow(ArrayRow arrayRow) {
        int count = this.rowCount;
        int index = 0;
        while (true) {
            if (index < count) {
                if (this.rows[index] != arrayRow) {
                    index++;
                    continue;
                }
            } else {
                return;
            }
            while (index < count - 1) {
                this.rows[index] = this.rows[index + 1];
                index++;
            }
            this.rowCount--;
            return;
        }
    }

    /**
     * Nulls the tracked rows up to rowCount and zeroes deltas. The type becomes 5, and priority
     * and sourceIndex go back to -1.
     */
    public void reset() {
        this.type = 5;
        this.kind = 0;
        this.priority = -1;
        this.sourceIndex = -1;
        this.value = 0.0F;
        this.hasValue = false;
        int count = this.rowCount;
        int index = 0;
        while (true) {
            if (index < count) {
                this.rows[index] = null;
                index++;
                continue;
            }
            this.rowCount = 0;
            this.usageCount = 0;
            this.active = false;
            Arrays.fill(this.deltas, 0.0F);
            return;
        }
    }

    /**
     * Each row is updated while the list is intact, and rowCount drops to 0 only afterwards.
     */
    public void applyValue(LinearSystem solver, float newValue) {
        this.value = newValue;
        this.hasValue = true;
        int count = this.rowCount;
        this.sourceIndex = -1;
        int index = 0;
        while (true) {
            if (index < count) {
                this.rows[index].updateFromFinalVariable(solver, this, false);
                index++;
                continue;
            }
            this.rowCount = 0;
            return;
        }
    }

    /**
     * Every tracked row is updated from the given row, and then the list is emptied.
     */
    public final void removeFromRows(LinearSystem solver, ArrayRow row) {
        int count = this.rowCount;
        int index = 0;
        while (true) {
            if (index < count) {
                this.rows[index].updateFromRow(solver, row, false);
                index++;
                continue;
            }
            this.rowCount = 0;
            return;
        }
    }
}
