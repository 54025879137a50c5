/*
 * Robolectric tests for the news list. They store a three-entry news file, check that each row's
 * title is shown, and check that a touch starts DetailActualityActivity with the row position.
 * They then build that detail screen from the started intent, check its fields, and check that Up
 * returns to the list. A second case confirms that with no news file the list is empty.
 */
package com.ts.myhu;

import static com.ts.myhu.TestData.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ts.myhu.fragment.ActualityFragment;
import com.ts.myhu.tools.Communication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActualityActivityTest {

	private static ListView newsList(ActualityActivity activity) {
		return ((ActualityFragment) activity.getSupportFragmentManager().findFragmentById(R.id.item_list))
				.getListView();
	}

	private static String post(int n) {
		// Builds entry n: title "Titre n", date "2026-0n-01" (month stays two digits only for
		// one-digit n), HTML body "Texte n" in a paragraph, and an empty image address.
		return "{\"id\":\"" + n + "\",\"title\":\"Titre " + n + "\",\"date\":\"2026-0" + n
				+ "-01\",\"html\":\"<p>Texte <b>" + n + "</b></p>\",\"URL_Image\":\"\"}";
	}

	@Test
	public void theListShowsEachNewsAndATouchOpensItInFull() {
		// Stored before the activity is created, because the fragment reads the file in onCreate.
		TestData.store(Communication.FILE_NAME_NEWS, file(1, "posts", post(1), post(2), post(3)));
		ActualityActivity activity = Robolectric.setupActivity(ActualityActivity.class);
		ListView list = newsList(activity);
		assertEquals(3, list.getCount());
		for (int i = 0; i < 3; i++) {
			// getView is called directly with no recycled view, so every row is freshly inflated.
			TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1);
			assertEquals("Titre " + (i + 1), title.getText().toString());
		}

		// Position 1 is the second entry, so the detail screen must show "Titre 2" and
		// "2026-02-01".
		shadowOf(list).performItemClick(1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(1, detail.getIntExtra("id", -1));
		DetailActualityActivity shown = Robolectric.buildActivity(DetailActualityActivity.class, detail).setup().get();
		assertEquals("Titre 2", ((TextView) shown.findViewById(R.id.titleActuality)).getText().toString());
		assertEquals("2026-02-01", ((TextView) shown.findViewById(R.id.dateActuality)).getText().toString());
		// Html.fromHtml turns the paragraph into line breaks and drops the bold tag; trim removes
		// the breaks, leaving "Texte 2".
		assertEquals("Texte 2", ((TextView) shown.findViewById(R.id.htmlActuality)).getText().toString().trim());

		shadowOf(shown).clickMenuItem(android.R.id.home);
		assertEquals(ActualityActivity.class.getName(),
				shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
		// navigateUpTo finishes the detail screen as well as starting the list.
		assertTrue(shown.isFinishing());
	}

	@Test
	public void withoutANewsFileTheListIsEmpty() {
		// Nothing is stored, so getFileContent returns null and the fragment takes its empty-list
		// branch.
		ActualityActivity activity = Robolectric.setupActivity(ActualityActivity.class);
		assertEquals(0, newsList(activity).getCount());
	}
}
