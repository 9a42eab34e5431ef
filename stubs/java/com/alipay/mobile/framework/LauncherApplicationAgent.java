// Stand-in for the mPaaS framework (not served): called members only.
package com.alipay.mobile.framework;

import java.util.HashMap;
import java.util.Map;

/** A registry of services by interface name; nothing is registered unless the host adds it. */
public class LauncherApplicationAgent {
    public static class MicroApplicationContext {
        private final Map<String, Object> services = new HashMap<>();

        public Object findServiceByInterface(String name) {
            return services.get(name);
        }

        public void registerService(String name, Object service) {
            services.put(name, service);
        }
    }

    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();
    private final MicroApplicationContext context = new MicroApplicationContext();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return context;
    }
}
