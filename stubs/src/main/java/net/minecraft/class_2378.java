// Stand-in for Minecraft's Registry.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		((class_7923.Simple<V>) registry).add(id, value);
		return value;
	}

	boolean method_10250(class_2960 id);

	T method_10223(class_2960 id);

	class_2960 method_10221(T value);
}
