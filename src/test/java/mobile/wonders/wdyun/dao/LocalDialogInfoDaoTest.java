/*
 * Saves chat rows through the model and reads them back through the DAO, checking that only the
 * newest thirty rows per service and platform user come back, oldest first.
 */
package mobile.wonders.wdyun.dao;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.wonders.wdyun.ChatTestSupport;
import mobile.wonders.wdyun.po.LocalDialogInfo;

@RunWith(RobolectricTestRunner.class)
public class LocalDialogInfoDaoTest {

	@Before
	public void setUp() throws Exception {
		ChatTestSupport.start();
	}

	@Test
	public void keepsTheLastThirtyMessagesOfAServiceAndUser() {
		for (int i = 1; i <= 35; i++) {
			new LocalDialogInfo(String.valueOf(1000 + i), "1001", "c2s", "{}", null, null, null, null, "P1").save();
		}
		// Same service but another user, so it is counted apart from the 35 rows above.
		new LocalDialogInfo("5000", "1001", "c2s", "{}", null, null, null, null, "P2").save();

		List<LocalDialogInfo> kept = LocalDialogInfoDao.getInstance().getLocalDialogInfos("1001", "P1");
		assertEquals(30, kept.size());
		// 35 saved minus 30 kept drops the rows for 1001 to 1005, so the list starts at 1006.
		assertEquals("1006", kept.get(0).getDid());
		assertEquals("1035", kept.get(29).getDid());
		// A second read returns the same thirty.
		assertEquals(30, LocalDialogInfoDao.getInstance().getLocalDialogInfos("1001", "P1").size());
		assertEquals(1, LocalDialogInfoDao.getInstance().getLocalDialogInfos("1001", "P2").size());
	}
}
