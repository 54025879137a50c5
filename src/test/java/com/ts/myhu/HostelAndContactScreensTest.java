/*
 * Drives the association list, hostel list, hostel detail and contact screens under Robolectric on
 * files written to local storage through TestData, and checks what each screen shows, which screen
 * it starts next and what it asked of the map. Map requests are read back as text from the
 * "GoogleMap" log tag, where GoogleMap writes one line per call. Whether the maps package is
 * registered with the shadow package manager decides how the contact screen behaves, so
 * installMaps must run before the screen is set up. Some tests set the static
 * HostelingActivity.associationselectionne directly instead of clicking through HostelingActivity.
 */
package com.ts.myhu;

import static com.ts.myhu.TestData.file;
import static com.ts.myhu.TestData.row;
import static com.ts.myhu.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;

import com.ts.myhu.tools.Communication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HostelAndContactScreensTest {
	/**
	 * One stored contact record with latitude 36.8 and longitude 10.18. Since LatLng prints
	 * latitude first, the tests expect the marker "36.8,10.18" and the route destination
	 * "daddr=36.8,10.18".
	 */
	private static final String CONTACT = "{\"adresse\":\"1 rue des Auberges\",\"telephone\":\"71 000 000\","
			+ "\"fax\":\"71 000 001\",\"email\":\"contact@ex.tn\",\"facebook\":\"Auberges de Jeunesse\","
			+ "\"longitude\":\"10.18\",\"latitude\":\"36.8\",\"photo\":\"\"}";

	/**
	 * Registers a package under the maps package name so that the app's check for it succeeds.
	 * Without it, ContactActivity shows the update dialog and logs no marker.
	 */
	private static void installMaps() {
		PackageInfo maps = new PackageInfo();
		maps.packageName = "com.google.android.apps.maps";
		maps.applicationInfo = new ApplicationInfo();
		maps.applicationInfo.packageName = maps.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
	}

	/**
	 * Each GoogleMap.addMarker call logs "marker lat,lng", so markers are compared as strings. The
	 * log grows over the whole test, so every earlier launch in the same test is included.
	 */
	private static List<String> mapLog() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleMap")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * getNextStartedActivity removes the recorded start. If nothing was started it returns null,
	 * and the test fails on the null rather than on the assertion.
	 */
	private static Intent next(Activity activity, Class<?> screen) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * Reads the hostel name of each row through row(). A row that is not laid out comes back null
	 * and fails the read.
	 */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			names.add(text(row(list, i), R.id.textNomHostel));
		}
		return names;
	}

	@Test
	public void hebergementCountsTheStoredHostelsAndListsThoseOfTheAssociationTouched() {
		TestData.store(Communication.FICHIER_ASSOCIATION, file(1, "association",
				TestData.association("1", "Nord"), TestData.association("2", "Sud")));
		// The hostel file is named after association id "1", so "Nord" counts 3 hostels and "Sud",
		// which has no file, counts 0. The count text begins with the number and a space.
		TestData.store(Communication.FICHIER_HOSTEL + "1.txt", file(1, "hostel", TestData.hostel("1", "Tabarka"),
				TestData.hostel("2", "Bizerte"), TestData.hostel("3", "Tabarka Mer")));
		HostelingActivity hosteling = Robolectric.setupActivity(HostelingActivity.class);
		ListView associations = (ListView) hosteling.findViewById(R.id.listAssociations);
		assertTrue(text(row(associations, 0), R.id.txtnbrehotels).startsWith("3 "));
		assertTrue(text(row(associations, 1), R.id.txtnbrehotels).startsWith("0 "));

		shadowOf(associations).performItemClick(0);
		ListHostelActivity list = Robolectric.buildActivity(ListHostelActivity.class,
				next(hosteling, ListHostelActivity.class)).setup().get();
		assertEquals("Nord", text(list, R.id.NomAssociation));
		assertEquals(List.of("Tabarka", "Bizerte", "Tabarka Mer"), names((ListView) list.findViewById(R.id.listhostel)));
	}

	@Test
	public void hostelSearchCancelAndDetailWithItsMapMarker() {
		// Id "1" makes the screen read the hostel file "1.txt". The other twelve fields are left
		// empty.
		HostelingActivity.associationselectionne = new com.ts.myhu.model.Association("1", "Nord", "", "", "", "", "",
				"", "", "", "", "", "");
		TestData.store(Communication.FICHIER_HOSTEL + "1.txt", file(1, "hostel", TestData.hostel("1", "Tabarka"),
				TestData.hostel("2", "Bizerte"), TestData.hostel("3", "Tabarka Mer")));
		installMaps();
		ListHostelActivity activity = Robolectric.setupActivity(ListHostelActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.listhostel);
		((EditText) activity.findViewById(R.id.editTextsearch)).setText("Tabarka");
		assertEquals(List.of("Tabarka", "Tabarka Mer"), names(list));
		activity.findViewById(R.id.btnannulersearch).performClick();
		assertEquals(List.of("Tabarka", "Bizerte", "Tabarka Mer"), names(list));

		// Position 1 is hostel id "2", so TestData.hostel gives telephone "72 000 002", fax "72
		// 111 112", beds "2"+"0" = "20", latitude "36.8"+"2" = 36.82 and longitude 10.12, hence
		// the marker "36.82,10.12".
		shadowOf(list).performItemClick(1);
		DetailHotelActivity detail = Robolectric.buildActivity(DetailHotelActivity.class,
				next(activity, DetailHotelActivity.class)).setup().get();
		int[] fields = {R.id.NomAssociation, R.id.adresseassociation, R.id.telass1, R.id.faxassociation,
				R.id.emailassociation, R.id.nblits};
		String[] values = {"Bizerte", "Adr Bizerte", "72 000 002", "72 111 112", "h2@ex.tn", "20"};
		for (int i = 0; i < fields.length; i++) {
			assertEquals(values[i], text(detail, fields[i]));
		}
		assertTrue(mapLog().contains("marker 36.82,10.12"));
		// Up from the detail screen must lead back to the hostel list.
		shadowOf(detail).clickMenuItem(android.R.id.home);
		next(detail, ListHostelActivity.class);
	}

	@Test
	public void anAssociationWithoutHostelsShowsPasinfo() {
		// No "9.txt" is stored, so the list screen finds no hostels and shows the pasinfo toast.
		HostelingActivity.associationselectionne = new com.ts.myhu.model.Association("9", "Vide", "", "", "", "", "",
				"", "", "", "", "", "");
		Robolectric.setupActivity(ListHostelActivity.class);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pasinfo), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactShowsTheStoredFieldsAndOneMarker() {
		// With no contact file stored, the screen still opens and shows an empty address.
		ContactActivity blank = Robolectric.setupActivity(ContactActivity.class);
		assertEquals("", text(blank, R.id.txtadress));

		TestData.store(Communication.FILE_NAME_CONTACT, file(1, "contact", CONTACT));
		ContactActivity noMaps = Robolectric.setupActivity(ContactActivity.class);
		// The file is present but the maps package is not, so the screen asks to update maps and
		// logs nothing to the map.
		assertEquals("Voulez vous mise \u00e0 jour la version de la maps ?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(mapLog().isEmpty());

		installMaps();
		ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);
		int[] fields = {R.id.txtadress, R.id.telephone, R.id.Textfax, R.id.Textmail, R.id.Textfacebook};
		String[] values = {"1 rue des Auberges", "71 000 000", "71 000 001", "contact@ex.tn", "Auberges de Jeunesse"};
		for (int i = 0; i < fields.length; i++) {
			assertEquals(values[i], text(contact, fields[i]));
		}
		// The log also holds the earlier launches, but they logged nothing, so exactly one marker
		// shows the third launch added a single marker.
		assertEquals(1, mapLog().stream().filter(m -> m.startsWith("marker ")).count());
		assertTrue(mapLog().contains("marker 36.8,10.18"));
	}

	@Test
	public void theRouteGoesFromTheLastKnownPositionOrShowsErroriterinaire() {
		TestData.store(Communication.FILE_NAME_CONTACT, file(1, "contact", CONTACT));
		ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);
		// The shadow location manager has no last known position yet, so no route is started and
		// the erroriterinaire toast appears.
		contact.findViewById(R.id.btn_iterinaire).performClick();
		assertNull(shadowOf(contact).getNextStartedActivity());
		assertEquals(contact.getString(R.string.erroriterinaire), ShadowToast.getTextOfLatestToast());

		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(35.5);
		here.setLongitude(11.0);
		LocationManager locations = (LocationManager) contact.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		contact.findViewById(R.id.btn_iterinaire).performClick();
		Intent route = shadowOf(contact).getNextStartedActivity();
		// The start comes from the GPS fix 35.5,11.0 and the destination from CONTACT. The intent
		// names the maps package even though this test never installs it.
		assertEquals("http://maps.google.com/maps?saddr=35.5,11.0&daddr=36.8,10.18", route.getDataString());
		assertEquals("com.google.android.apps.maps", route.getComponent().getPackageName());
	}
}
