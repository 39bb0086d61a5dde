/*
 * Loads the information tab fragment by route into a bare activity and waits for the article list.
 * The list must hold the backend's four articles. Clicking the first row must start the web
 * container activity with a detail URL built from that article's item id.
 */
package com.jaldavan.home.information;

import static com.jaldavan.common.ScreenSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.home.databinding.HomeFragmentInformationBinding;
import com.jaldavan.home.information.adapter.InformationListAdapter;
import com.jaldavan.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The information tab (/home/Information): the backend's articles, one opens in the web container. */
@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
    }

    @Test
    public void listsArticlesAndOpensOne() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Navigating to a fragment route returns the fragment instance. commitNow attaches it
        // synchronously, so its view exists for the binding lookup.
        Fragment page = (Fragment) ARouter.getInstance().build("/home/Information").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        HomeFragmentInformationBinding binding = DataBindingUtil.getBinding(page.getView());
        // Waits until the adapter is set and at least one row is laid out.
        idleUntil(() -> binding.rvList.getAdapter() != null && binding.rvList.getChildCount() > 0);
        assertEquals(4, binding.rvList.getAdapter().getItemCount());

        binding.rvList.getChildAt(0).performClick();
        // There is no idle between the click and this lookup, so the click must start the activity
        // immediately.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.jaldavan.common.dsbridge.JScallNativeActivity", started.getComponent().getClassName());
        String id = ((InformationListAdapter) binding.rvList.getAdapter()).getCurrentList().get(0).getItem_id();
        // The expected URL is the detail page with the first row's item_id as its id parameter.
        assertEquals("https://api.app.example/extend/informationDetail.html?id=" + id, started.getStringExtra("url"));
    }
}
