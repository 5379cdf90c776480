// Stand-in for constraintlayout's Easing (minified): a curve read from its text definition.
package app.curve;

public abstract class Function1D {
    public String definition;

    public abstract double evaluate(double x);

    public abstract double derivative(double x);
}
