// Stand-in for the ActiveAndroid ORM's Delete: a(table) starts "DELETE FROM table".
package com.activeandroid.b;

import com.activeandroid.d_2;

public final class a {

	public a() {
	}

	public b a(Class<? extends d_2> table) {
		return new b(table, true);
	}
}
