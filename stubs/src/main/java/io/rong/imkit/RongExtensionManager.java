// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtensionManager (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/** Keeps the registered input-bar extensions; the default module is registered from the start. */
public class RongExtensionManager {

    private static final RongExtensionManager instance = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        modules.add(new DefaultExtensionModule());
    }

    public static RongExtensionManager getInstance() {
        return instance;
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
