/*
 * Calls C2SService against the local chat gateway after a full sign-in, which gives the service a
 * current platform user, then checks listing, paging, search and attention by service name. The
 * fake server's attention map is read to confirm that a cancel changes server state, not just the
 * returned list. The last test points the gateway at a closed port to show the failure path: a
 * null result, with an error code passed to the SystemContext callback.
 */
package mobile.wonders.wdyun.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalin.wonserver.po.DB.DBServiceInfo;
import com.belvalin.wonserver.po.S2C.client.S2CServiceListInfo;
import com.welvoria.mobile.base.core.service.update.CommonInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobile.wonders.wdyun.ChatTestSupport;
import mobile.wonders.wdyun.config.APIConfig;
import mobile.wonders.wdyun.context.SystemContext;
import mobile.wonders.wdyun.po.UserInfo;
import stub.server.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class C2SServiceTest {

	private ChatRoutes server;
	private final C2SService service = C2SService.getInstance();

	@Before
	public void setUp() throws Exception {
		server = ChatTestSupport.start();
	}

	/**
	 * Keeps the order the server returned, so list comparisons also check ordering.
	 */
	private static List<String> names(S2CServiceListInfo list) {
		List<String> names = new ArrayList<String>();
		for (DBServiceInfo s : list.getServices()) {
			names.add(s.getSname());
		}
		return names;
	}

	@Test
	public void listsPagesAndSearchesServices() throws Exception {
		ChatTestSupport.signIn("zhangsan01", "abc123");
		// With page size 1, index 0 gives the first gov service and index 1 the second.
		S2CServiceListInfo first = service.getServiceList("gov", "0", "1");
		assertEquals("601", first.getCode());
		assertEquals(Arrays.asList("社保服务"), names(first));
		assertEquals(Arrays.asList("公积金服务"), names(service.getServiceList("gov", "1", "1")));
		// An empty type lists all three services.
		assertEquals(3, service.getServiceList("", "0", "10").getServices().size());
		assertEquals(Arrays.asList("水电燃气"), names(service.getServiceListByKey("缴费")));
		// An unmatched key gives an empty list, not null.
		assertTrue(service.getServiceListByKey("没有的服务").getServices().isEmpty());
	}

	@Test
	public void bindsAndUnbindsAttention() throws Exception {
		UserInfo user = ChatTestSupport.signIn("zhangsan01", "abc123");
		assertTrue(service.getAttentionedServiceList().getServices().isEmpty());
		assertEquals("200", service.addAttentionService("1002").getCode());
		service.addAttentionService("1001");
		// The services are listed in the order they were followed: 1002 first, then 1001.
		assertEquals(Arrays.asList("公积金服务", "社保服务"), names(service.getAttentionedServiceList()));

		assertEquals("200", service.cancelAttentionService("1002").getCode());
		assertEquals(Arrays.asList("社保服务"), names(service.getAttentionedServiceList()));
		// The server's set for this user keeps only 1001 after the cancel.
		assertEquals(Arrays.asList("1001"), new ArrayList<String>(server.attention.get(user.getPlatformid())));

		CommonInfo again = service.cancelAttentionService("1002");
		// Cancelling a service no longer followed gives code 404 with its own message.
		assertEquals("404", again.getCode());
		assertEquals("未关注该服务", again.getMsg());
		// Following an unknown service id also gives 404.
		assertEquals("404", service.addAttentionService("9999").getCode());
	}

	@Test
	public void unreachableGatewayReportsRequestError() throws Exception {
		ChatTestSupport.signIn("zhangsan01", "abc123");
		List<String> codes = new ArrayList<String>();
		// Replaces the error callback so each reported code is collected.
		SystemContext.getInstance().init(RuntimeEnvironment.getApplication(), (code, msg) -> codes.add(code));
		// BASE_URL is static, so it is saved here and put back in finally; otherwise later tests
		// would keep the dead address.
		String gateway = APIConfig.BASE_URL;
		// Nothing is expected to listen on port 1 of the loopback address, so the request fails to
		// connect.
		APIConfig.BASE_URL = "http://127.0.0.1:1/octopus_clientgateway";
		try {
			assertNull(service.getServiceList("gov", "0", "10"));
		} finally {
			APIConfig.BASE_URL = gateway;
		}
		// The failure is reported once, as code 5002.
		assertEquals(Arrays.asList("5002"), codes);
	}
}
