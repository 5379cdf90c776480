package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LifecycleDumper
{

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public interface Payload<D> {
    }

    // Builds the implementation bound to the owner's lifecycle and view model store.
    public static <T extends LifecycleOwner & ViewModelStoreOwner>  LifecycleDumper wrap(T owner){
        // T must be both a lifecycle owner and a view model store owner, so a single argument
        // supplies both the lifecycle and the store.
        return new LifecycleDumperImpl(owner, owner.getViewModelStore());
    }
}
