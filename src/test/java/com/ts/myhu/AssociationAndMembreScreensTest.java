/*
 * Robolectric tests for the association, definition and member screens. Each test stores a fixture
 * file through TestData and then creates the screen. It reads row views and checks their texts,
 * header visibility and background colours. Through the touch helper it opens the detail screen
 * that a row touch starts and checks every field. It ends by checking where Up leads. The touch
 * and assertUpOpens helpers chain these steps. The started intent from one screen is replayed to
 * build the next.
 */
package com.ts.myhu;

import static com.ts.myhu.TestData.file;
import static com.ts.myhu.TestData.row;
import static com.ts.myhu.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.ts.myhu.tools.Communication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssociationAndMembreScreensTest {

	/**
	 * setBackgroundColor leaves a ColorDrawable as the background, so the cast holds for rows
	 * coloured that way.
	 */
	private static int background(View row, int id) {
		return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
	}

	/** Touches the row, opens the screen that the touch starts, and returns it. */
	private static <T extends Activity> T touch(Activity list, ListView listView, int position, Class<T> screen) {
		// performItemClick runs the list's click listener, which is what sets the static selection
		// the next screen reads.
		shadowOf(listView).performItemClick(position);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The captured intent is used to build the next screen, so it is created exactly as the
		// app would create it.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static void assertUpOpens(Activity screen, Class<?> target) {
		// Clicking the home item runs the screen's onOptionsItemSelected; the started intent shows
		// the Up target.
		shadowOf(screen).clickMenuItem(android.R.id.home);
		assertEquals(target.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void associationsListWithGroupHeadersAndDetail() {
		// Three associations with ids 1, 2 and 6, listed in that order.
		TestData.store(Communication.FICHIER_ASSOCIATION, file(1, "association", TestData.association("1", "Nord"),
				TestData.association("2", "Sud"), TestData.association("6", "Centre")));
		AssociationActivity activity = Robolectric.setupActivity(AssociationActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listAssociations);
		String[] names = {"Nord", "Sud", "Centre"};
		// The expected group-header visibility, row by row: shown on the first and third rows and
		// hidden on the second.
		int[] header = {View.VISIBLE, View.GONE, View.VISIBLE};
		for (int i = 0; i < 3; i++) {
			View row = row(list, i);
			assertEquals(names[i], text(row, R.id.textNomAssoc));
			assertEquals(header[i], row.findViewById(R.id.supportgpe).getVisibility());
		}
		// Id "1" is odd and expects news_bg; id "2" is even and expects news_bg_tran.
		int odd = activity.getResources().getColor(R.color.news_bg);
		int even = activity.getResources().getColor(R.color.news_bg_tran);
		assertEquals(odd, background(row(list, 0), R.id.supportassociation));
		assertEquals(even, background(row(list, 1), R.id.supportassociation));

		// Row 1 is the association with id 2, "Sud", so every field below must hold Sud's values.
		DetailAssociationActivity detail = touch(activity, list, 1, DetailAssociationActivity.class);
		int[] fields = {R.id.NomAssociation, R.id.descriptionAssociation, R.id.adresseassociation, R.id.telass1,
				R.id.telass2, R.id.faxassociation, R.id.emailassociation, R.id.nbremaison, R.id.nblits,
				R.id.webassociation};
		// These are the values the TestData fixture gives association 2, in the same order as the
		// fields array.
		String[] values = {"Sud", "Desc Sud", "Adr Sud", "71 000 002", "98 000 002", "71 111 112", "a2@ex.tn", "22",
				"250", "www.a2.tn"};
		for (int i = 0; i < fields.length; i++) {
			assertEquals(values[i], text(detail, fields[i]));
		}
		// Up from the association detail screen must return to the list.
		assertUpOpens(detail, AssociationActivity.class);
	}

	@Test
	public void nousSommesShowsBothBlocksOrBlanksWithoutTheFile() {
		int[] texts = {R.id.deftitre1, R.id.defdesc1, R.id.deftitre2, R.id.defdesc2};
		// No definition file has been stored yet, so all four text views must be empty.
		NousSommesActivity blank = Robolectric.setupActivity(NousSommesActivity.class);
		for (int id : texts) {
			assertEquals("", text(blank, id));
		}
		// Stored before a second activity is created, because the screen reads the file only
		// during creation.
		TestData.store(Communication.FICHIER_DEFINITION, file(1, "definition", "{\"photo1\":\"\",\"titre1\":\"Qui\","
				+ "\"description1\":\"Une association\",\"photo2\":\"\",\"titre2\":\"Quoi\",\"description2\":\"Des auberges\"}"));
		NousSommesActivity shown = Robolectric.setupActivity(NousSommesActivity.class);
		String[] values = {"Qui", "Une association", "Quoi", "Des auberges"};
		for (int i = 0; i < texts.length; i++) {
			assertEquals(values[i], text(shown, texts[i]));
		}
		// Up from this screen leads to HomeActivity.
		assertUpOpens(shown, HomeActivity.class);
	}

	@Test
	public void membresListAndDetail() {
		// Three members with ids 1 to 3.
		TestData.store(Communication.FICHIER_MEMBRE, file(1, "membre", TestData.membre("1", "Président", "Ali"),
				TestData.membre("2", "Trésorier", "Sami"), TestData.membre("3", "Secrétaire", "Leila")));
		MembresActivity activity = Robolectric.setupActivity(MembresActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listMembres);
		// Row 1 shows the poste followed by a colon, and Sami's name.
		assertEquals("Trésorier:", text(row(list, 1), R.id.txtposte));
		assertEquals("Sami", text(row(list, 1), R.id.textNom));
		// Id "2" is even, so the row expects news_bg_tran.
		assertEquals(activity.getResources().getColor(R.color.news_bg_tran), background(row(list, 1), R.id.supportmembre));

		// Row 2 is Leila, id 3, so the detail screen must show her fixture values.
		DetailMembreActivity detail = touch(activity, list, 2, DetailMembreActivity.class);
		int[] fields = {R.id.NomMembre, R.id.descriptionMembre, R.id.adressemembre, R.id.telmembre1, R.id.telmembre2,
				R.id.fixemembre, R.id.faxmembre, R.id.emailmembre};
		String[] values = {"Leila", "Desc Leila", "Adr Leila", "20 003", "50 003", "71 003", "71 993", "m3@ex.tn"};
		for (int i = 0; i < fields.length; i++) {
			assertEquals(values[i], text(detail, fields[i]));
		}
		// Up chains from the detail screen to the member list, and from the list to HomeActivity.
		assertUpOpens(detail, MembresActivity.class);
		assertUpOpens(activity, HomeActivity.class);
	}
}
