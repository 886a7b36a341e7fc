// Stand-in for Minecraft's Identifier.
package net.minecraft;

public class class_2960 {
	final String namespace, path;

	/**
	 * Unlike Minecraft, no validity check here, so invalid characters never throw.
	 */
	public class_2960(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_12829(String id) {
		int colon = id.indexOf(':');
		String namespace = colon < 1 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
		return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new class_2960(namespace, path) : null;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2960 && other.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
