// Stand-in for constraintlayout's LinearSystem.
package androidx.constraintlayout.core;

public class LinearSystem {
}
