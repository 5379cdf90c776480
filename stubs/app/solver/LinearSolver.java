// Stand-in for constraintlayout's LinearSystem (minified).
package app.solver;

public class LinearSolver {
}
