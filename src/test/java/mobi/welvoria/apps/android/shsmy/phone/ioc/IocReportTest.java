/*
 * Tests ReportActivity: before each test a user signs in and a location is stored in the "locData"
 * preferences the report screen reads. Each test opens the screen, fakes a camera shot, submits
 * and runs the started task service. It then reads the newest task back from the stub server, and
 * the local copy from TaskDatabaseHelper. In these tests the local status is "0" once the task and
 * photo have gone out and "9" when the photo could not be sent.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.open;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.db.TaskDatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.Task;

/** Writing a report with a photo and sending it through the task service. */
@RunWith(RobolectricTestRunner.class)
public class IocReportTest {

	@Before
	public void setUp() throws Exception {
		signIn("zhangsan01", "abc123");
		// Coordinates are stored as strings. commit writes them synchronously, so they are in
		// place before any screen opens.
		RuntimeEnvironment.getApplication().getSharedPreferences("locData", 0).edit()
				.putString("mCurrentAddress", "人民广场").putString("latitude", "31.2304").putString("longitude", "121.4737").commit();
	}

	@After
	public void tearDown() {
		IocTesting.stop();
	}

	/** Takes a photo with the camera the screen asks for; returns the photo's file. */
	private static File takePhoto(ReportActivity screen) throws Exception {
		// The click starts the camera for a result. The test writes a 64x48 JPEG to the output URI
		// the intent names and then delivers RESULT_OK, as a camera app would.
		screen.findViewById(R.id.activity_pick_photograph_button).performClick();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		return photo;
	}

	/** The newest task on the server. */
	private static JsonObject newestTask() throws Exception {
		// Takes the first entry of the first page of latest tasks as the newest, then fetches that
		// task's full record by id.
		JsonArray latest = JsonParser.parseString(server("/ops/task/getlatesttasks?pageNo=1")).getAsJsonArray();
		long id = latest.get(0).getAsJsonObject().get("id").getAsLong();
		return JsonParser.parseString(server("/ops/task/" + id)).getAsJsonObject();
	}

	@Test
	public void reportWithPhotoReachesTheServerAndIsStoredAsSent() throws Exception {
		ReportActivity screen = open(ReportActivity.class, null);
		File photo = takePhoto(screen);
		assertEquals(1, ((GridView) screen.findViewById(R.id.grid_view_report_event)).getAdapter().getCount());
		((EditText) screen.findViewById(R.id.activity_edit_report_detail)).setText("福州路井盖缺失");
		screen.findViewById(R.id.btn_report_now).performClick();
		// The screen finishes right after the click; the sending is left to the started service.
		assertTrue(screen.isFinishing());
		assertEquals(1, IocTesting.runStartedServices());

		JsonObject task = newestTask();
		assertEquals("福州路井盖缺失", task.get("detail").getAsString());
		assertEquals("人民广场", task.get("location").getAsString());
		assertEquals("0", task.get("status").getAsString());
		JsonArray attachments = task.getAsJsonArray("attachments");
		assertEquals(1, attachments.size());
		JsonObject attachment = attachments.get(0).getAsJsonObject();
		String sent = attachment.get("title").getAsString();
		// The sent title starts with the photo file's base name, but may carry more after it.
		assertTrue(sent, sent.startsWith(photo.getName().replace(".jpg", "")));
		assertTrue(attachment.get("size").getAsInt() > 0);
		// The server files the attachment under the task's name: name, separator, title.
		assertEquals(task.get("name").getAsString() + File.separator + sent, attachment.get("filePath").getAsString());

		// The local database keeps its own copy of the task, under the server's id.
		Task stored = new TaskDatabaseHelper(RuntimeEnvironment.getApplication()).getTask(task.get("id").getAsLong());
		assertEquals("0", stored.getStatus());
		assertEquals("福州路井盖缺失", stored.getDetail());
	}

	@Test
	public void reportWithPhotoAndAPercentSignInTheDetailIsStoredAsSent() throws Exception {
		ReportActivity screen = open(ReportActivity.class, null);
		takePhoto(screen);
		((EditText) screen.findViewById(R.id.activity_edit_report_detail)).setText("路灯损坏50%");
		screen.findViewById(R.id.btn_report_now).performClick();
		IocTesting.runStartedServices();

		JsonObject task = newestTask();
		assertEquals("路灯损坏50%", task.get("detail").getAsString());
		Task stored = new TaskDatabaseHelper(RuntimeEnvironment.getApplication()).getTask(task.get("id").getAsLong());
		assertEquals("0", stored.getStatus());
		assertEquals("0", task.get("status").getAsString());
		assertEquals(1, task.getAsJsonArray("attachments").size());
	}

	@Test
	public void blankDetailIsRefused() throws Exception {
		ReportActivity screen = open(ReportActivity.class, null);
		((EditText) screen.findViewById(R.id.activity_edit_report_detail)).setText("   ");
		screen.findViewById(R.id.btn_report_now).performClick();
		assertEquals(screen.getString(R.string.msg_required_task_name), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void aPhotoThatCannotBeSentLeavesTheTaskFailed() throws Exception {
		ReportActivity screen = open(ReportActivity.class, null);
		takePhoto(screen);
		((EditText) screen.findViewById(R.id.activity_edit_report_detail)).setText("外滩护栏倒伏");
		// the photo is gone before the service sends it
		for (File file : new File(screen.dataT.get(0).sdcardPath).getParentFile().listFiles()) {
			file.delete();
		}
		screen.findViewById(R.id.btn_report_now).performClick();
		IocTesting.runStartedServices();

		JsonObject task = newestTask();
		assertEquals("外滩护栏倒伏", task.get("detail").getAsString());
		// Without the photo, the server keeps the task but with a null status and no attachments,
		// while the local status becomes "9".
		assertTrue(task.get("status").isJsonNull());
		assertEquals(0, task.getAsJsonArray("attachments").size());
		Task stored = new TaskDatabaseHelper(RuntimeEnvironment.getApplication()).getTask(task.get("id").getAsLong());
		assertEquals("9", stored.getStatus());
	}
}
