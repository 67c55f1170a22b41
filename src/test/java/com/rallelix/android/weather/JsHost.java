package com.rallelix.android.weather;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.functions.FunctionComponent;
import expo.modules.kotlin.modules.Module;
import expo.modules.kotlin.modules.ModuleDefinitionData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper that does the JavaScript host's part: it loads React packages, finds modules and view
 * managers by name, calls a module's @ReactMethod the way the bridge does (a Promise or Callback
 * argument is answered into an Answer), sets @ReactProp props, and runs Expo modules (OnCreate,
 * functions by name, events into a list).
 */
public final class JsHost {

    public final ReactApplicationContext context;
    private final List<ReactPackage> packages = new ArrayList<>();
    private final List<String> moduleClasses = new ArrayList<>();
    /** Every Expo event sent, in order, as {"event": name, ...body}. */
    public final List<Map<String, Object>> events = new ArrayList<>();

    public JsHost(Context app, ReactPackage... packs) {
        context = new ReactApplicationContext(app);
        for (ReactPackage p : packs) {
            packages.add(p);
        }
    }

    /**
     * Also offers modules that no package lists, by class name (built with the context, as a generated
     * package list would); a class that is not in the build is skipped.
     */
    public JsHost withModuleClasses(String... classNames) {
        for (String c : classNames) {
            moduleClasses.add(c);
        }
        return this;
    }

    /** The host's activity comes to the front. */
    public void resume(Activity activity) {
        context.onHostResume(activity);
    }

    /** The module of that name from the loaded packages, as the JS side's lookup finds it; or null. */
    public NativeModule module(String name) {
        for (ReactPackage p : packages) {
            if (p instanceof BaseReactPackage) {
                BaseReactPackage base = (BaseReactPackage) p;
                if (base.getReactModuleInfoProvider().getReactModuleInfos().containsKey(name)) {
                    NativeModule m = base.getModule(name, context);
                    if (m != null) {
                        return m;
                    }
                }
            } else {
                for (NativeModule m : p.createNativeModules(context)) {
                    if (m.getName().equals(name)) {
                        return m;
                    }
                }
            }
        }
        for (String c : moduleClasses) {
            try {
                NativeModule m = (NativeModule) Class.forName(c).getConstructor(ReactApplicationContext.class).newInstance(context);
                if (m.getName().equals(name)) {
                    return m;
                }
            } catch (ClassNotFoundException e) {
                // not in this build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** The names the packages list, each with what they tell of it. */
    public Map<String, Object> moduleInfos() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (ReactPackage p : packages) {
            if (p instanceof BaseReactPackage) {
                out.putAll(((BaseReactPackage) p).getReactModuleInfoProvider().getReactModuleInfos());
            } else {
                for (NativeModule m : p.createNativeModules(context)) {
                    out.put(m.getName(), m.getClass().getName());
                }
            }
        }
        return out;
    }

    /**
     * Calls the module's @ReactMethod of that name with the JS arguments. A Promise or Callback
     * parameter at the end gets a new Answer, which is returned; a synchronous method's value is
     * returned as it is.
     */
    public Object call(NativeModule module, String method, Object... args) throws Exception {
        // as the bridge does: the annotation may sit on the spec's abstract method, the call goes to the override
        for (Class<?> c = module.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getAnnotation(ReactMethod.class) == null || !m.getName().equals(method)) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                Object[] all = new Object[types.length];
                System.arraycopy(args, 0, all, 0, args.length);
                Answer answer = null;
                if (types.length == args.length + 1) {
                    answer = new Answer();
                    all[args.length] = answer;
                }
                try {
                    Object value = m.invoke(module, all);
                    return answer != null ? answer : value;
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(module.getName() + "." + method);
    }

    /** The view manager of that name from the loaded packages, or null. */
    public ViewManager viewManager(String name) {
        for (ReactPackage p : packages) {
            for (ViewManager vm : p.createViewManagers(context)) {
                if (vm.getName().equals(name)) {
                    return vm;
                }
            }
        }
        return null;
    }

    /** Builds a view as the JS side's <name .../> does, in the activity's themed context. */
    public View createView(String name, Activity activity) {
        ViewManager vm = viewManager(name);
        return vm.createViewInstance(new ThemedReactContext(context, activity));
    }

    /** Sets one prop through the manager's @ReactProp setter. */
    public void setProp(String managerName, View view, String prop, Object value) throws Exception {
        ViewManager vm = viewManager(managerName);
        for (Method m : vm.getClass().getMethods()) {
            ReactProp rp = m.getAnnotation(ReactProp.class);
            if (rp != null && rp.name().equals(prop)) {
                m.invoke(vm, view, value);
                return;
            }
        }
        throw new NoSuchMethodException(managerName + "." + prop);
    }

    /** Loads an Expo module: hands it the host's context and event sink, reads its definition, runs OnCreate. */
    public ModuleDefinitionData load(Module module) {
        module.setAppContext(new AppContext(context, (eventName, body) -> {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("event", eventName);
            if (body != null) {
                e.putAll(body);
            }
            events.add(e);
        }));
        ModuleDefinitionData definition = module.definition();
        definition.create();
        return definition;
    }

    /** Calls an Expo function by name; returns an Answer that holds the value once it is resolved. */
    public Answer call(ModuleDefinitionData definition, String function, Object... args) {
        FunctionComponent f = definition.getFunctions().get(function);
        if (f == null) {
            throw new IllegalArgumentException(definition.getName() + " has no function " + function);
        }
        Answer answer = new Answer();
        f.call(answer, args);
        return answer;
    }

    /** What JS gets back: a promise's value or error, or a callback's arguments. */
    public static final class Answer implements Promise, Callback, expo.modules.kotlin.Promise {
        public volatile boolean done;
        public volatile Object value;
        public volatile String error;

        @Override
        public void resolve(Object v) {
            value = v;
            done = true;
        }

        @Override
        public void invoke(Object... args) {
            value = args.length == 1 ? args[0] : args;
            done = true;
        }

        @Override
        public void reject(String code, String message, Throwable cause) {
            error = code + ": " + message;
            done = true;
        }

        /** Runs the main looper until answered or the time is up; the value (or the error text). */
        public Object await(long millis) {
            AppRunner.settle(millis, () -> done);
            return error != null ? error : value;
        }

        @Override
        public String toString() {
            return !done ? "(no answer)" : error != null ? "rejected " + error : String.valueOf(value);
        }
    }
}
