// Stand-in for constraintlayout's solver ArrayRow (minified; only ConstraintVariable calls it).
package app.solver;

public class ArrayRow {
    public void updateFromVariable(LinearSolver solver, ConstraintVariable variable, boolean removeFromDefinition) {
    }

    public void updateFromRow(LinearSolver solver, ArrayRow definition, boolean removeFromDefinition) {
    }
}
