// Stand-in for the ActiveAndroid ORM's cache: a() closes the database when the app ends.
package com.activeandroid;

public final class b_2 {

	public static void a() {
		ActiveAndroid.dispose();
	}
}
