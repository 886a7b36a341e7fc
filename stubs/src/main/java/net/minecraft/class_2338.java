// Stand-in for Minecraft's BlockPos, always immutable.
package net.minecraft;

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) {
		super(x, y, z);
	}

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(x + dx, y + dy, z + dz);
	}

	public class_2338 method_10062() {
		return this;
	}

	public class_2338 method_10095() {
		return method_10076(1);
	}

	public class_2338 method_10072() {
		return method_10077(1);
	}

	public class_2338 method_10078() {
		return method_10089(1);
	}

	public class_2338 method_10067() {
		return method_10088(1);
	}

	public class_2338 method_10084() {
		return method_10069(0, 1, 0);
	}

	public class_2338 method_10074() {
		return method_10069(0, -1, 0);
	}

	public class_2338 method_10076(int n) {
		return method_10069(0, 0, -n);
	}

	public class_2338 method_10077(int n) {
		return method_10069(0, 0, n);
	}

	public class_2338 method_10089(int n) {
		return method_10069(n, 0, 0);
	}

	public class_2338 method_10088(int n) {
		return method_10069(-n, 0, 0);
	}
}
