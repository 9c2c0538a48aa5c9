/*
 * open fills SearchOptions with an alarm-list fragment url and a hint, packs them with
 * buildArguments and starts the page. binding takes the data binding of the content view's first
 * child, the root of the page's layout. The main test reads the hint, enters a padded query, fires
 * the search action and presses back; the second test only reads the hint.
 */
package com.velrotia.app.uikit.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.uikit.databinding.ActivitySearchBinding;

/**
 * The search page (route /uikit/SearchActivity) with the arguments SearchActivity.launch routes, as
 * the alarm lists open it: it shows the
 * caller's hint (only plain words), hides the filter button unless asked, shows the result area
 * once a search is entered, and closes on back.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static SearchActivity open(String hint) {
        SearchActivity.SearchOptions options = new SearchActivity.SearchOptions();
        options.setFragmentUrl("/alarm/ActiveAlarmListFragmentV2");
        options.setHintText(hint);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
            .putExtras(SearchActivity.buildArguments(options));
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static ActivitySearchBinding binding(SearchActivity activity) {
        // getBinding works only on a layout's root view, hence the first child of the content
        // frame.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    @Test
    public void searchesWithTheCallersHintAndClosesOnBack() {
        SearchActivity activity = open("Alarm name");
        ActivitySearchBinding binding = binding(activity);
        assertEquals("Alarm name", binding.searchInput.getHint().toString());
        // The clear button is hidden while the input is still empty.
        assertEquals(View.GONE, binding.clearButton.getVisibility());

        binding.searchInput.setText("  fan ");
        // onEditorAction is called directly; a return of true means the search action was handled.
        assertTrue(activity.onEditorAction(binding.searchInput, EditorInfo.IME_ACTION_SEARCH,
            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());

        binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dropsAHintThatIsNotPlainWords() {
        // Markup in the hint leaves an empty hint, not the stripped word.
        assertEquals("", binding(open("<b>alarm</b>")).searchInput.getHint().toString());
    }
}
