/*
 * Tests the DES cipher, the ID card and phone rules, the HTTP helper and the image cache. The HTTP
 * and image tests share one JDK HttpServer, started once per class on a free loopback port. /echo
 * folds the method, decoded query, decoded body, X-App header and Cookie header into one
 * pipe-separated string, so one string comparison covers the whole request. /login sets a session
 * cookie, and /files/img/ serves a real drawable while counting hits. HttpUpDownUtil2 keeps its
 * cookie in a static field, which is cleared around every test.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

/** The wire and local ciphers, the input rules, the HTTP helper and the image cache. */
@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {

	private static HttpServer server;
	private static String base;
	/**
	 * Only the image test requests /files/img/, so it can expect exactly one hit for the whole
	 * class.
	 */
	private static final AtomicInteger imageHits = new AtomicInteger();

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system choose a free port; base is built from the port actually bound
		// after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// echoes what arrived: method|query|body|X-App header|Cookie header
		server.createContext("/echo", ex -> {
			String query = ex.getRequestURI().getRawQuery();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// A missing query becomes an empty field, while a missing header becomes the text null
			// through string concatenation, which is how the expected strings are written.
			reply(ex, (ex.getRequestMethod() + "|" + (query == null ? "" : URLDecoder.decode(query, "UTF-8")) + "|"
					+ URLDecoder.decode(body, "UTF-8") + "|" + ex.getRequestHeaders().getFirst("X-App") + "|"
					+ ex.getRequestHeaders().getFirst("Cookie")).getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/login", ex -> {
			// The cookie carries a Path attribute; the session test expects the helper to keep
			// only sid=s1.
			ex.getResponseHeaders().add("Set-Cookie", "sid=s1; Path=/");
			reply(ex, "ok".getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/files/img/", ex -> {
			imageHits.incrementAndGet();
			// The path is relative to the working directory, so this route only works when tests
			// run from the module root.
			reply(ex, Files.readAllBytes(Paths.get("src/main/res/drawable/arrow.png")));
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static void reply(HttpExchange ex, byte[] body) throws java.io.IOException {
		// The exact length is sent before writing the body; closing the stream in the try block
		// ends the exchange.
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	@AfterClass
	public static void stopServer() {
		// A delay of 0 stops the server without waiting for exchanges still in progress.
		server.stop(0);
	}

	/**
	 * Runs both before and after each test, because the static cookie would otherwise carry over
	 * into the next test or class.
	 */
	@Before
	@After
	public void resetCookie() {
		HttpUpDownUtil2.cookie = null;
	}

	@Test
	public void desCipherRoundTripsAsHexAndAnswersEmptyOnBadInput() throws Exception {
		DesCipher cipher = new DesCipher("secret-key");
		String hex = cipher.encrypt("name=张三");
		// Lowercase hex in whole 16-digit groups, one group per 8-byte DES block.
		assertTrue(hex.matches("([0-9a-f]{16})+"));
		assertEquals("name=张三", cipher.decrypt(hex));
		// only the first 8 bytes of the key count
		assertEquals("name=张三", new DesCipher("secret-kXYZ").decrypt(hex));
		// Non-hex input, odd-length input and a wrong key all yield the empty string instead of
		// throwing.
		assertEquals("", cipher.decrypt("zz"));
		assertEquals("", cipher.decrypt("abc"));
		assertEquals("", new DesCipher("otherkey").decrypt(hex));
	}

	@Test
	public void idCardRules() {
		assertTrue(ValidationUtil.isValidIdCard("11010519491231002X"));
		assertFalse(ValidationUtil.isValidIdCard("110105194912310021")); // wrong check code
		assertFalse(ValidationUtil.isValidIdCard("11010519491231002x")); // the check letter is upper case only
		assertTrue(ValidationUtil.isValidIdCard("110105491231002")); // 15 digits, birth year 19xx, no check code
		assertFalse(ValidationUtil.isValidIdCard("1101051949123100")); // 16 characters
		assertFalse(ValidationUtil.isValidIdCard("1101051949123A002X")); // letters refused, not thrown
		assertFalse(ValidationUtil.isValidIdCard("1101054912310AB"));
	}

	@Test
	public void idCardWithBirthMonth13IsRefused() {
		// A valid 18-character number; the next line changes only the month and the check
		// character.
		assertTrue(ValidationUtil.isValidIdCard("310101199001010012"));
		assertFalse(ValidationUtil.isValidIdCard("31010119901301001X")); // check code right, born 1990-13-01
	}

	@Test
	public void phoneRules() {
		// Accepted numbers have eleven digits and one of the listed prefixes; 154 is not among
		// them, and ten digits fail on length.
		assertTrue(ValidationUtil.isValidPhone("13812345678"));
		assertTrue(ValidationUtil.isValidPhone("14712345678"));
		assertFalse(ValidationUtil.isValidPhone("15412345678"));
		assertFalse(ValidationUtil.isValidPhone("17012345678")); // 17x is not among the prefixes written
		assertFalse(ValidationUtil.isValidPhone("1381234567"));
	}

	@Test
	public void getSendsEncodedQueryAndPostsSendFormOrBody() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("q", "中 文&x");
		params.put("n", "1");
		// The LinkedHashMap keeps insertion order, so q comes before n. Because the echo decodes
		// the query and body, the space and ampersand inside the q value come back raw. fetchText
		// sends the same pairs as a POST body.
		assertEquals("GET|q=中 文&x&n=1||null|null", HttpUpDownUtil2.getString(base + "/echo", params));
		assertEquals("POST||q=中 文&x&n=1|null|null", HttpUpDownUtil2.fetchText(base + "/echo", params));
		Map<String, String> headers = new LinkedHashMap<String, String>();
		headers.put("X-App", "shsmy");
		// postString sends the body as given, plus each header from the map, which the echo
		// returns in the X-App field.
		assertEquals("POST||{\"a\":\"中\"}|shsmy|null", HttpUpDownUtil2.postString(base + "/echo", "{\"a\":\"中\"}", headers));
	}

	@Test
	public void sessionCookieOfOneAnswerGoesWithTheNextRequest() {
		// Null params are accepted and send a plain GET.
		assertEquals("ok", HttpUpDownUtil2.getString(base + "/login", null));
		assertEquals("sid=s1", HttpUpDownUtil2.cookie);
		// The cookie saved from /login rides in the Cookie header of the next request.
		assertTrue(HttpUpDownUtil2.fetchText(base + "/echo", null).endsWith("|sid=s1"));
	}

	@Test
	public void unreachableServerAnswersNull() throws Exception {
		int port;
		// Binds a free port and closes it again, so nothing is listening there when the helpers
		// connect, and both answer null instead of throwing.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		assertNull(HttpUpDownUtil2.getString("http://127.0.0.1:" + port + "/x", null));
		assertNull(HttpUpDownUtil2.fetchText("http://127.0.0.1:" + port + "/x", null));
	}

	@Test
	public void imageIsFetchedOnceThenServedFromStorage() {
		Context context = RuntimeEnvironment.getApplication();
		// External storage is marked mounted before any image is loaded.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// serverAddress is global config, so the finally block restores it for other tests.
		String saved = AppConfig.serverAddress;
		AppConfig.serverAddress = base;
		try {
			// An empty address yields null.
			assertNull(ImageCache.loadCachedDrawable(context, ""));
			BitmapDrawable first = (BitmapDrawable) ImageCache.loadCachedDrawable(context, "img/a.png");
			assertNotNull(first.getBitmap());
			// a relative address is taken under serverAddress/baseDir; the file keeps no extension
			String path = context.getSharedPreferences("cacheImage", Context.MODE_PRIVATE)
					.getString(base + "/files/img/a.png", null);
			assertTrue(path.endsWith(File.separator + AppConfig.sdAppRoot + File.separator + "a"));
			assertTrue(new File(path).exists());

			// The second load of the same address comes from the saved file, so the hit count
			// stays at one.
			BitmapDrawable again = (BitmapDrawable) ImageCache.loadCachedDrawable(context, "img/a.png");
			assertNotNull(again.getBitmap());
			assertEquals(1, imageHits.get());
		} finally {
			AppConfig.serverAddress = saved;
		}
	}
}
