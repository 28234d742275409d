package com.elrera.helper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EventCenter {

	private EventCenter() {

	}

	static EventCenter instance;

	/**
	 * One bus per runtime class. Registering a second instance of the same class replaces the
	 * stored bus.
	 */
	static Map<Class, EventBus> temp = new HashMap<Class, EventBus>();

	public static EventCenter getInstance() {
		if (instance == null) {
			instance = new EventCenter();
		}
		return instance;
	}

	public void regist(Object clz) {
		EventBus e = EventBus.builder().build();
		e.register(clz);
		temp.put(clz.getClass(), e);
	}

	public void post(Class clz, Object obj) {
		// Events for a class without a bus are dropped silently.
		if (temp == null || !temp.containsKey(clz)) {
			return;
		}
		EventBus bus = temp.get(clz);
		bus.post(obj);

	}

	public EventBus getEventBus(Object clz) {
		EventBus e;
		if (temp != null) {
			if (temp.containsKey(clz.getClass())) {
				e = temp.get(clz.getClass());
			} else {
				e = EventBus.builder().build();
				e.register(clz);
				temp.put(clz.getClass(), e);
			}
		} else {
			temp = new HashMap<Class, EventBus>();
			e = EventBus.getDefault();
		}

		return e;
	}

	public void unregiest(Object clz) {
		if (temp != null) {
			if (temp.containsKey(clz.getClass())) {
				EventBus e = temp.get(clz.getClass());
				e.unregister(clz);
			}
			// The entry is removed even when none was stored.
			temp.remove(clz.getClass());
		}
	}

}
