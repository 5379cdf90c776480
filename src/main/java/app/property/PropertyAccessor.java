/*
 * Abstract accessor for a float property on objects of type T. The untyped target field holds
 * whichever class, PropertyKey or name the constructor received.
 */
package app.property;

public abstract class PropertyAccessor<T> {
    public Object target;

    public PropertyAccessor(Class targetClass) {
        this.target = targetClass;
    }

    public PropertyAccessor(PropertyKey key) {
        this.target = key;
    }

    public PropertyAccessor(String name) {
        this.target = name;
    }

    public abstract void applyTo(PropertyAnimator animator);

    public abstract float readFloat(T object);

    public abstract PropertyAnimator toAnimator(ViewState viewState);

    public abstract void writeFloat(T object, float value);

    public abstract Object getValueOf(PropertyAnimator animator);
}
