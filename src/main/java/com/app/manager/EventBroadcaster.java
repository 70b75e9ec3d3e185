package com.app.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands an event to every registered listener at once, on the caller's thread (a sent comment to
 * the open comment lists).
 */
public class EventBroadcaster {

    private static final EventBroadcaster INSTANCE = new EventBroadcaster();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static EventBroadcaster getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(int what, Object key, String message, Object data) {
        for (Listener listener : listeners) {
            listener.onEvent(what, key, message, data);
        }
    }

    public interface Listener {
        void onEvent(int what, Object key, String message, Object data);
    }
}
