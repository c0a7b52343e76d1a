/*
 * Drives MainActivity under Robolectric through what a user does: picking languages from the
 * searchable list, translating by button or Done key, copying, sharing, swapping and pressing
 * back. Each test gets a freshly set-up activity from open(). Helpers stand in for taps and read
 * back view text or saved preferences. Translation and the list filter finish off the main thread,
 * so waitUntil sleeps and then drains the main looper until a condition holds.
 */
package com.galmezo.translatorlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        // setup() runs the activity through create, start, post-create, resume and visible, so
        // views and listeners are ready before any click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void screenOpensWithToolbarAndBothLanguages() {
        assertEquals("Translator Lite", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The buttons show the language name followed by " ↓"; English and Filipino are what a
        // fresh activity shows.
        assertEquals("English ↓", text(R.id.btn1));
        assertEquals("Filipino ↓", text(R.id.btn2));
        assertEquals(View.GONE, activity.findViewById(R.id.languageListView).getVisibility());
    }

    @Test
    public void translatesWithTheKeyFromTheDatabase() {
        pick(R.id.btn2, "Spanish");
        translate("The house is big.", false);
        assertEquals("La casa es grande.", text(R.id.editTxtResult));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCopy).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButtonShare).getVisibility());

        // The keyboard's Done key translates as the button does.
        translate("I have a red car.", true);
        assertEquals("Tengo un coche rojo.", text(R.id.editTxtResult));
    }

    @Test
    public void screenKeepsRunningWhileTheServiceAnswers() throws Exception {
        // Holds the local server's reply until the test counts down, so the activity can be
        // checked while a request is still open.
        CountDownLatch answer = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        HttpServer service = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        service.createContext("/", exchange -> {
            try {
                // Waits at most 5 seconds and then answers anyway, so the handler thread is never
                // held for longer than that.
                answer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            byte[] body = "{\"data\":{\"translations\":[{\"translatedText\":\"Hola\"}]}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        service.start();
        // The address is a static field that is read at each translation, so setting it now
        // redirects the next request from the already-running activity.
        MainActivity.ashenMobAuth = "http://localhost:" + service.getAddress().getPort() + "/";
        pick(R.id.btn2, "Spanish");
        ((EditText) activity.findViewById(R.id.editTextTranslate)).setText("Hello");
        activity.findViewById(R.id.btn_translate).performClick();

        // The main looper runs freely for two seconds while the service holds its answer.
        long start = System.currentTimeMillis();
        // Only time ends this wait; the main looper is idled throughout, which is only possible if
        // the request is not blocking the main thread.
        waitUntil(() -> System.currentTimeMillis() > start + 2000);
        // Still visible after two seconds because the server has not answered yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarSearch).getVisibility());

        answer.countDown();
        waitUntil(() -> activity.findViewById(R.id.progressBarSearch).getVisibility() == View.GONE);
        assertEquals("Hola", text(R.id.editTxtResult));
        service.stop(0);
    }

    @Test
    public void pairTheServiceLacksShowsToast() {
        // The default English to Filipino pair fails at the service, so the user gets a toast, an
        // empty result, and copy and share stay hidden.
        translate("The house is big.", false);
        assertEquals("No search results found...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btnCopy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageButtonShare).getVisibility());
        assertEquals("", text(R.id.editTxtResult));
    }

    @Test
    public void copyAndShareTheResult() {
        ((EditText) activity.findViewById(R.id.editTxtResult)).setText("La casa es grande.");
        activity.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("La casa es grande.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.imageButtonShare).performClick();
        // The chooser wraps the intent that carries the text, found under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("La casa es grande.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pickedLanguagesShowAndAreSaved() {
        pick(R.id.btn1, "German");
        pick(R.id.btn2, "Spanish");
        assertEquals("German ↓", text(R.id.btn1));
        assertEquals("Spanish ↓", text(R.id.btn2));
        // Picking a row also hides the list, its search box and its hide button.
        assertListShown(false);
        // Saved in the PREFERENCES file under lang1 and lang2 as the bare name, without the arrow.
        assertEquals("German", preference("lang1"));
        assertEquals("Spanish", preference("lang2"));
    }

    @Test
    public void searchFiltersTheListAndPicksTheRow() {
        activity.findViewById(R.id.btn2).performClick();
        search("Span");
        // "Span" leaves one match in the filtered adapter, so row 0 is Spanish.
        assertEquals(1, list().getAdapter().getCount());
        clickRow(0);
        assertEquals("Spanish ↓", text(R.id.btn2));
        assertEquals("Spanish", preference("lang2"));
        assertListShown(false);
        // The query is cleared once a row is picked.
        assertEquals("", ((SearchView) activity.findViewById(R.id.searchLang)).getQuery().toString());
    }

    @Test
    public void sameLanguageForBothIsRefused() {
        // Filipino is already the second language, so choosing it for the first is refused with a
        // toast and the button keeps English.
        pick(R.id.btn1, "Filipino");
        assertEquals("Cannot select same language for both", ShadowToast.getTextOfLatestToast());
        assertEquals("English ↓", text(R.id.btn1));

        // Two clicks open and then close the list, yet the search and row click that follow still
        // act for btn2. English is held by btn1, so it is refused with a second toast.
        activity.findViewById(R.id.btn2).performClick();
        activity.findViewById(R.id.btn2).performClick();
        search("Engl");
        clickRow(0);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Filipino ↓", text(R.id.btn2));
    }

    @Test
    public void listHidesByHideButtonLanguageButtonAndBack() {
        activity.findViewById(R.id.btn1).performClick();
        assertListShown(true);
        activity.findViewById(R.id.btnHideListLanguages).performClick();
        assertListShown(false);

        activity.findViewById(R.id.btn2).performClick();
        // A second click on the same button hides the list again.
        activity.findViewById(R.id.btn2).performClick();
        assertListShown(false);

        activity.findViewById(R.id.btn1).performClick();
        // Back while the list is open only hides the list, and the activity keeps running.
        pressBack();
        assertListShown(false);
        assertFalse(activity.isFinishing());
        // With the list closed, back finishes the activity.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swapTradesNamesWithTheirSpacesAndIsKept() {
        // A name containing a space checks that swapping moves the whole name.
        pick(R.id.btn1, "Chinese Simplified");
        // Three taps on the "to" label: an odd number leaves the pair swapped.
        activity.findViewById(R.id.textViewTo).performClick();
        activity.findViewById(R.id.textViewTo).performClick();
        activity.findViewById(R.id.textViewTo).performClick();
        assertEquals("Filipino ↓", text(R.id.btn1));
        assertEquals("Chinese Simplified ↓", text(R.id.btn2));

        // A full teardown and a new activity show that the swapped pair was saved, not only held
        // in the views.
        controller.pause().stop().destroy();
        open();
        assertEquals("Filipino ↓", text(R.id.btn1));
        assertEquals("Chinese Simplified ↓", text(R.id.btn2));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String preference(String key) {
        // Null when the key was never saved.
        return activity.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getString(key, null);
    }

    private ListView list() {
        return activity.findViewById(R.id.languageListView);
    }

    private void assertListShown(boolean shown) {
        // The list, its hide button and its search box always show or hide together.
        int visibility = shown ? View.VISIBLE : View.GONE;
        assertEquals(visibility, list().getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.btnHideListLanguages).getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.searchLang).getVisibility());
    }

    /** Opens the button's list and clicks the row of the name, as a person would with no query. */
    private void pick(int buttonId, String name) {
        activity.findViewById(buttonId).performClick();
        // Finds the row by name in the adapter; a name that is not in it gives -1, and building
        // that row then throws.
        clickRow(((ArrayAdapter<String>) list().getAdapter()).getPosition(name));
    }

    private void clickRow(int position) {
        // Builds the row view from the adapter instead of reading it from the list;
        // performItemClick then calls the list's item click listener with the same value as both
        // position and id.
        View row = list().getAdapter().getView(position, null, list());
        list().performItemClick(row, position, position);
    }

    /** Types the query; the list's filter runs on a thread of its own. */
    private void search(String query) {
        ((SearchView) activity.findViewById(R.id.searchLang)).setQuery(query, false);
        // A count under 100 is taken as the sign that the filter has published its result.
        waitUntil(() -> list().getAdapter().getCount() < 100);
    }

    private void translate(String text, boolean byDoneKey) {
        EditText input = activity.findViewById(R.id.editTextTranslate);
        input.setText(text);
        if (byDoneKey) {
            // Sends the Done action as the keyboard would, reaching the field's editor action
            // listener.
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        } else {
            activity.findViewById(R.id.btn_translate).performClick();
        }
        // The progress bar hides once the call returns, whether it succeeded or failed.
        waitUntil(() -> activity.findViewById(R.id.progressBarSearch).getVisibility() == View.GONE);
    }

    private void pressBack() {
        // Calls onKeyDown directly, so the activity's own back handling runs without a window
        // dispatching the key.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void waitUntil(BooleanSupplier done) {
        // Up to 300 rounds of 100 ms, about 30 seconds. On timeout it returns without failing and
        // leaves the caller's next assertion to report it.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs what background work has posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
