// Stand-in for play-services-basement's GmsClientSupervisor service config key (common.internal.zzo).
package connection;

import java.util.Arrays;

public final class ServiceConfig {
    public final String action;
    public final String packageName;
    public final int bindFlags;
    public final boolean useDynamicLookup;

    public ServiceConfig(String action, String packageName, int bindFlags, boolean useDynamicLookup) {
        this.action = action;
        this.packageName = packageName;
        this.bindFlags = bindFlags;
        this.useDynamicLookup = useDynamicLookup;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceConfig)) {
            return false;
        }
        ServiceConfig other = (ServiceConfig) o;
        return Objects2.equal(action, other.action) && Objects2.equal(packageName, other.packageName)
                && bindFlags == other.bindFlags && useDynamicLookup == other.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{action, packageName, bindFlags, useDynamicLookup});
    }

    @Override
    public String toString() {
        return action == null ? packageName : action;
    }
}
