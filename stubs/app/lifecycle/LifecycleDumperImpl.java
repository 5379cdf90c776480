// Stand-in for androidx.loader's package-private LoaderManagerImpl (no loaders are ever started here).
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

final class LifecycleDumperImpl extends LifecycleDumper {
    LifecycleDumperImpl(LifecycleOwner owner, ViewModelStore store) {
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
