// Stand-in for the ActiveAndroid ORM's Select: a(table) starts "SELECT * FROM table".
package com.activeandroid.b;

import com.activeandroid.d_2;

public final class e {

	public e() {
	}

	public b a(Class<? extends d_2> table) {
		return new b(table, false);
	}
}
