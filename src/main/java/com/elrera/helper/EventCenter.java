/*
 * Lazily created singleton that gives each subscriber class its own EventBus instance, kept in a
 * static map keyed by the subscriber's runtime class. regist or getEventBus creates and registers
 * the bus, post sends an event to the bus of a given class, and unregiest detaches the subscriber
 * and drops the entry.
 */
package com.elrera.helper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EventCenter {

	private EventCenter() {

	}

	static EventCenter instance;

	static Map<Class, EventBus> buses = new HashMap<Class, EventBus>();

	public static EventCenter getInstance() {
		if (instance == null) {
			instance = new EventCenter();
		}
		return instance;
	}

	public void regist(Object subscriber) {
		EventBus e = EventBus.builder().build();
		e.register(subscriber);
		// A second subscriber of the same class replaces the earlier entry in the map.
		buses.put(subscriber.getClass(), e);
	}

	public void post(Class clz, Object event) {
		// Posting to a class that has no bus silently drops the event.
		if (buses == null || !buses.containsKey(clz)) {
			return;
		}
		EventBus bus = buses.get(clz);
		bus.post(event);

	}

	public EventBus getEventBus(Object subscriber) {
		EventBus e;
		if (buses != null) {
			if (buses.containsKey(subscriber.getClass())) {
				e = buses.get(subscriber.getClass());
			} else {
				e = EventBus.builder().build();
				e.register(subscriber);
				buses.put(subscriber.getClass(), e);
			}
		} else {
			buses = new HashMap<Class, EventBus>();
			e = EventBus.getDefault();
		}

		return e;
	}

	public void unregiest(Object subscriber) {
		if (buses != null) {
			if (buses.containsKey(subscriber.getClass())) {
				EventBus e = buses.get(subscriber.getClass());
				e.unregister(subscriber);
			}
			buses.remove(subscriber.getClass());
		}
	}

}
