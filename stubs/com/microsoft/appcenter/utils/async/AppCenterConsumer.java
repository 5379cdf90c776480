// Stand-in for App Center's AppCenterConsumer.
package com.microsoft.appcenter.utils.async;

public interface AppCenterConsumer<T> {
    void accept(T result);
}
