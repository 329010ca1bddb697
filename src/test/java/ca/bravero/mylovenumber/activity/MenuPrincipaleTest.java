/*
 * Robolectric tests for the MenuPrincipale launcher screen, its SetYourNumber dialog and
 * ShowMyNumberActivity. Each test resets the shared static fields, may seed number.txt and
 * text.txt in the app's files dir, and then launches the menu, which reads those files when it
 * starts. The checks then look at the menu's static fields, the saved files, the dialog and the
 * intents that theme buttons start.
 */
package ca.bravero.mylovenumber.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipaleTest {

	Application app;

	/**
	 * The static fields outlive each activity and are shared across tests in the JVM, so they are
	 * cleared here to stop one test's number, message or theme leaking into the next. widthScreen
	 * is not reset; launching the menu or a test sets it.
	 */
	@Before
	public void resetStatics() {
		app = RuntimeEnvironment.getApplication();
		MenuPrincipale.static_number = "";
		MenuPrincipale.static_text = null;
		MenuPrincipale.sizeText = 0;
		MenuPrincipale.sizeText2 = 0;
		MenuPrincipale.instance = null;
		ShowMyNumberActivity.Theme = 0;
	}

	/** Starts the activity that the launcher resolves from the manifest. */
	private ActivityController<? extends Activity> launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class comes from the manifest rather than being named, so the first test's
		// instanceof check also proves MenuPrincipale is the launcher entry.
		Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(start, intent).setup();
	}

	private String read(String name) throws Exception {
		// Files.readAllBytes throws if the file is missing, so a menu that never wrote the file
		// fails the test instead of reading as empty.
		return new String(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()));
	}

	private void save(String name, String content) throws Exception {
		// Files.write truncates any existing content, and this must run before launch() because
		// the menu reads the files at startup.
		Files.write(new File(app.getFilesDir(), name).toPath(), content.getBytes());
	}

	/** The size search's rule: size is the last of 10, 20, ... at which txt still fits the screen width. */
	private void assertSized(String txt, float size) {
		Paint p = new Paint();
		p.setTextSize(size);
		assertTrue(p.measureText(txt) <= MenuPrincipale.widthScreen);
		p.setTextSize(size + 10);
		assertTrue(p.measureText(txt) > MenuPrincipale.widthScreen);
	}

	@Test
	public void firstStartShowsMenuAndCreatesFiles() throws Exception {
		Activity menu = launch().get();
		assertTrue(menu instanceof MenuPrincipale);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, menu.getRequestedOrientation());
		TextView phonenumber = menu.findViewById(R.id.phonenumber);
		assertEquals("Phone Number", phonenumber.getText().toString());
		assertSame(MenuPrincipale.type, phonenumber.getTypeface());
		assertNotNull(MenuPrincipale.type);
		AdView adView = menu.findViewById(R.id.adView);
		assertEquals("Ad", adView.getText().toString());
		// On a first start the menu writes the defaults: an empty number and "Message:".
		assertEquals("", read("number.txt"));
		assertEquals("Message:", read("text.txt"));
	}

	@Test
	public void restartLoadsAndSizesSavedNumberAndMessage() throws Exception {
		save("number.txt", "5551234");
		save("text.txt", "I love you");
		launch();
		assertEquals("5551234", MenuPrincipale.static_number);
		assertEquals("I love you", MenuPrincipale.static_text);
		assertSized("5551234", MenuPrincipale.sizeText);
		assertSized("I love you", MenuPrincipale.sizeText2);
	}

	@Test
	public void saveInDialogStoresNumberAndMessage() throws Exception {
		save("number.txt", "111");
		save("text.txt", "Old");
		Activity menu = launch().get();
		menu.findViewById(R.id.phonenumber).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof SetYourNumber && dialog.isShowing());
		EditText number = dialog.findViewById(R.id.editText1);
		EditText message = dialog.findViewById(R.id.editText2);
		assertEquals("111", number.getText().toString());
		assertEquals("Old", message.getText().toString());
		number.setText("5559876");
		// An empty message exercises the empty-text case, whose size is expected to be 5 rather
		// than a width-based value.
		message.setText("");
		dialog.findViewById(R.id.save).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("5559876", MenuPrincipale.static_number);
		assertEquals("", MenuPrincipale.static_text);
		assertSized("5559876", MenuPrincipale.sizeText);
		assertEquals(5f, MenuPrincipale.sizeText2, 0f);
		assertEquals("5559876", read("number.txt"));
		assertEquals("", read("text.txt"));
	}

	@Test
	public void themeWithoutNumberOpensDialog() throws Exception {
		Activity menu = launch().get();
		menu.findViewById(R.id.th3).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof SetYourNumber && dialog.isShowing());
		// Without a saved number the theme button opens the dialog and starts no activity.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void themeWithNumberShowsItInThatTheme() throws Exception {
		save("number.txt", "5551234");
		save("text.txt", "I love you");
		Activity menu = launch().get();
		int[] buttons = {R.id.th1, R.id.th2, R.id.th3, R.id.th4, R.id.th5, R.id.th6, R.id.th7};
		int[] backgrounds = {R.drawable.fnoel, R.drawable.flove, R.drawable.fhalloween, R.drawable.fsmile,
				R.drawable.fkiss, R.drawable.fhappynewyear, R.drawable.fmemez};
		// Indexed like buttons, so button th(i+1) gives colors[i] and sets Theme to i + 1.
		int[] colors = {Color.rgb(0, 255, 0), Color.rgb(0, 255, 0), Color.WHITE, Color.RED, Color.RED, Color.WHITE,
				Color.rgb(0, 148, 255)};
		for (int i = 0; i < 7; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(ShowMyNumberActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(i + 1, ShowMyNumberActivity.Theme);
			Activity show = Robolectric.buildActivity(ShowMyNumberActivity.class, started).setup().get();
			TextView number = show.findViewById(R.id.mynumbershow);
			TextView message = show.findViewById(R.id.mytext);
			assertEquals("5551234", number.getText().toString());
			assertEquals("I love you", message.getText().toString());
			// At xhdpi a density-scaled size would differ from the raw value, so these checks
			// require the saved sizes to be applied in pixels.
			assertEquals(MenuPrincipale.sizeText, number.getTextSize(), 0.01f);
			assertEquals(MenuPrincipale.sizeText2, message.getTextSize(), 0.01f);
			assertEquals(colors[i], number.getCurrentTextColor());
			assertEquals(colors[i], message.getCurrentTextColor());
			View layout = show.findViewById(R.id.rl);
			// The shadow records which resource the background drawable was built from, which
			// identifies the theme's background.
			assertEquals(backgrounds[i], shadowOf(layout.getBackground()).getCreatedFromResId());
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, show.getRequestedOrientation());
			assertTrue(((android.view.ViewGroup) layout).getChildAt(2) instanceof AdView);
		}
	}

	@Test
	public void leavingMenuDestroysItsBanner() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		AdView adView = controller.get().findViewById(R.id.adView);
		// Runs the lifecycle in order; the stub banner turns GONE only in destroy, so GONE shows
		// the menu destroyed it.
		controller.pause().stop().destroy();
		assertEquals(View.GONE, adView.getVisibility());
	}

	@Test
	public void sizeSearchKeepsLastSizeThatFitsAndGivesFiveForEmptyText() {
		Paint p = new Paint();
		p.setTextSize(30);
		// The width is the ceiling of "0" measured at size 30, so 30 fits and the wider glyph at
		// 40 does not, so the search must stop at 30.
		MenuPrincipale.widthScreen = (int) Math.ceil(p.measureText("0"));
		MenuPrincipale.sherchTheTextSize("0");
		assertEquals(30f, MenuPrincipale.sizeText, 0f);
		// The message variant follows the same rule but stores its result in sizeText2.
		MenuPrincipale.sherchTheTextSizeTxt("0");
		assertEquals(30f, MenuPrincipale.sizeText2, 0f);
		MenuPrincipale.sherchTheTextSize("");
		assertEquals(5f, MenuPrincipale.sizeText, 0f);
	}
}
