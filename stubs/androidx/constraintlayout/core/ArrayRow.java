// Stand-in for constraintlayout's solver ArrayRow (only ConstraintVariable calls it).
package androidx.constraintlayout.core;

import app.solver.ConstraintVariable;

public class ArrayRow {
    public void updateFromFinalVariable(LinearSystem solver, ConstraintVariable variable, boolean removeFromDefinition) {
    }

    public void updateFromRow(LinearSystem solver, ArrayRow definition, boolean removeFromDefinition) {
    }
}
