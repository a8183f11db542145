// Stand-in for AndroidAutoSize (me.jessyan.autosize): the real library is not served by any
// registry. Keeps the set of activity classes excluded from adaptation; holds no per-activity
// adapt info.
package me.jessyan.autosize.external;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelAdaptList = new HashSet<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdaptList.add(targetClass.getName());
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return cancelAdaptList.contains(targetClass.getName());
    }

    public ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        return null;
    }
}
