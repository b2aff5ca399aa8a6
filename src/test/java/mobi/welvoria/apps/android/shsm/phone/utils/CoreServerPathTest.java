package mobi.welvoria.apps.android.shsm.phone.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;

/** The native server-path library answers the host of the server the app is set to use. */
@RunWith(RobolectricTestRunner.class)
public class CoreServerPathTest {

	@Test
	public void payServerHostIsThisMachine() throws Exception {
		LocalBackend.start();
		assertEquals("127.0.0.1", ServerPathUtil.getIP_3());
	}
}
