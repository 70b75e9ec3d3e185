package lib.common.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus. A listener registers for the event classes it wants; post delivers an
 * event to every listener registered for its class (or a superclass), on the main thread: at
 * once when posted from it, else through the main looper.
 */
public final class ServiceCallbacks {

    /**
     * Receives the events its owner registered for.
     */
    public interface PlayerLifecycle {
        void onData(Object data);
    }

    private static volatile ServiceCallbacks instance;

    private final Map<Object, List<Class<?>>> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ServiceCallbacks() {
    }

    public static ServiceCallbacks getInstance() {
        if (instance == null) {
            synchronized (ServiceCallbacks.class) {
                if (instance == null)
                    instance = new ServiceCallbacks();
            }
        }
        return instance;
    }

    /**
     * Adds eventType to the classes this listener receives. The listener must be a
     * PlayerLifecycle.
     */
    public synchronized void register(Object listener, Class<?> eventType) {
        if (!(listener instanceof PlayerLifecycle))
            throw new IllegalArgumentException(listener + " does not implement PlayerLifecycle");
        List<Class<?>> types = listeners.get(listener);
        if (types == null) {
            types = new ArrayList<>();
            listeners.put(listener, types);
        }
        if (!types.contains(eventType))
            types.add(eventType);
    }

    public synchronized void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void post(final Object event) {
        if (event == null)
            return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(() -> deliver(event));
        }
    }

    private void deliver(Object event) {
        List<PlayerLifecycle> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Class<?>>> entry : listeners.entrySet()) {
                for (Class<?> type : entry.getValue()) {
                    if (type.isInstance(event)) {
                        targets.add((PlayerLifecycle) entry.getKey());
                        break;
                    }
                }
            }
        }
        for (PlayerLifecycle target : targets) {
            // A listener unregistered by an earlier one during this delivery is skipped.
            synchronized (this) {
                if (!listeners.containsKey(target))
                    continue;
            }
            target.onData(event);
        }
    }
}
