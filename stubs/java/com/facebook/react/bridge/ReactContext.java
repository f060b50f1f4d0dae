// Stand-in for React Native's bridge (JS engine and bridge need native libraries that don't load on a JVM):
// holds the started modules and view managers; callNativeMethod / addDeviceEventListener play the JS side.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final ReactContext root;
    private final Map<String, NativeModule> modules = new ConcurrentHashMap<>();
    private final List<String> moduleNames = new CopyOnWriteArrayList<>();
    private final List<String> viewManagerNames = new CopyOnWriteArrayList<>();
    private final Map<String, List<Callback>> listeners = new ConcurrentHashMap<>();
    private volatile Activity currentActivity;
    private final DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
            new DeviceEventManagerModule.RCTDeviceEventEmitter() {
                @Override
                public void emit(String eventName, Object data) {
                    List<Callback> list = root.listeners.get(eventName);
                    if (list != null) for (Callback c : list) c.invoke(data);
                }
            };

    public ReactContext(Context base) {
        this(base, null);
    }

    /** A context sharing the modules, listeners and activity of shared (as ThemedReactContext does). */
    protected ReactContext(Context base, ReactContext shared) {
        super(base);
        root = shared == null ? this : shared.root;
    }

    /** Registers a module under its JS name; two modules with one name are refused, as React Native does. */
    public void registerNativeModule(NativeModule module) {
        String name = module.getName();
        NativeModule old = root.modules.putIfAbsent(name, module);
        if (old != null) throw new IllegalStateException("Native module " + module.getClass().getSimpleName()
                + " tried to override " + old.getClass().getSimpleName() + " for module name " + name);
        root.moduleNames.add(name);
    }

    public void registerViewManager(ViewManager manager) {
        root.viewManagerNames.add(manager.getName());
    }

    public List<String> getNativeModuleNames() {
        return new ArrayList<>(root.moduleNames);
    }

    public List<String> getViewManagerNames() {
        return new ArrayList<>(root.viewManagerNames);
    }

    public Activity getCurrentActivity() {
        return root.currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        root.currentActivity = activity;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        if (moduleInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            throw new IllegalArgumentException("No JS module " + moduleInterface.getName());
        return moduleInterface.cast(root.emitter);
    }

    /** JS side: receives every event emitted through RCTDeviceEventEmitter under that name. */
    public void addDeviceEventListener(String eventName, Callback listener) {
        root.listeners.computeIfAbsent(eventName, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /**
     * JS side: calls the @ReactMethod methodName of the module named moduleName with args, on this thread.
     * JS numbers are converted to the parameter's number type. Exceptions from the method propagate.
     */
    public void callNativeMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = root.modules.get(moduleName);
        if (module == null) throw new IllegalArgumentException("No native module " + moduleName);
        for (Method m : module.getClass().getMethods()) {
            if (!m.getName().equals(methodName) || !m.isAnnotationPresent(ReactMethod.class)) continue;
            Class<?>[] types = m.getParameterTypes();
            if (types.length != args.length) throw new IllegalArgumentException(moduleName + "." + methodName
                    + " takes " + types.length + " arguments, got " + args.length);
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) values[i] = convert(args[i], types[i]);
            try {
                m.invoke(module, values);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        throw new IllegalArgumentException("No @ReactMethod " + methodName + " in " + moduleName);
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == long.class || type == Long.class) return n.longValue();
        return value;
    }
}
