// Stand-in for WindowDecorActionBar's animator update listener (minified e0_2$c).
package androidx.appcompat.app;

public class e0_2$c {
    public e0_2 this$0;
}
