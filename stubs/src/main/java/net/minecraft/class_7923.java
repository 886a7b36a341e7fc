// Stand-in for Minecraft's Registries: entries by id in registration order.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
	public static final class_7922<class_2248> field_41175 = new Simple<>(new class_2960("minecraft", "air"));
	public static final class_7922<class_1792> field_41178 = new Simple<>(new class_2960("minecraft", "air"));
	public static final class_2378<class_3414> field_41172 = new Simple<>(null);

	static {
		// The game's bootstrap: every block is registered before anything reads the registry.
		var bootstrap = class_2246.field_10124;
	}

	static class Simple<T> implements class_7922<T> {
		final Map<class_2960, T> byId = new LinkedHashMap<>();
		final Map<T, class_2960> ids = new HashMap<>();
		final class_2960 defaultId;

		Simple(class_2960 defaultId) {
			this.defaultId = defaultId;
		}

		void add(class_2960 id, T value) {
			if (byId.putIfAbsent(id, value) != null) {
				throw new IllegalStateException("Duplicate registration: " + id);
			}
			ids.put(value, id);
		}

		public boolean method_10250(class_2960 id) {
			return byId.containsKey(id);
		}

		public T method_10223(class_2960 id) {
			return byId.getOrDefault(id, byId.get(defaultId));
		}

		/**
		 * An unregistered value gives null here, while Minecraft's defaulted registries give their
		 * default id instead.
		 */
		public class_2960 method_10221(T value) {
			return ids.get(value);
		}

		public Iterator<T> iterator() {
			return byId.values().iterator();
		}
	}
}
