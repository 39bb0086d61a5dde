package com.jaldavan.base.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The paging contract the list pages rest on: pages reach IPagingModelListener on the main thread
 * with (isEmpty, isFirstPage); the first load counts as the first page; an unregistered page hears
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePagingModelTest {

    /** Pages of two items until page 3, which is empty; like the app's paged models. */
    static class PagedModel extends BasePagingModel<List<String>> {
        int page;

        @Override
        protected void load() {
            page = 1;
            deliver();
        }

        void loadMore() {
            isRefresh = false;
            if (hasNextPage) {
                page++;
                deliver();
            } else {
                loadSuccess(null, true, isRefresh);
            }
        }

        private void deliver() {
            List<String> items = new ArrayList<>();
            if (page < 3) {
                items.add("p" + page + "a");
                items.add("p" + page + "b");
            }
            hasNextPage = page < 3;
            loadSuccess(items, items.isEmpty(), isRefresh);
        }
    }

    static class Page implements IPagingModelListener<List<String>> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLoadFinish(BasePagingModel model, List<String> data, boolean isEmpty, boolean isFirstPage) {
            calls.add((isFirstPage ? "first" : "next") + (isEmpty ? " empty" : " " + data));
        }

        @Override
        public void onLoadFail(BasePagingModel model, String prompt, boolean isFirstPage) {
            calls.add((isFirstPage ? "first" : "next") + " fail " + prompt);
        }
    }

    @Test
    public void firstNextEmptyAndLastPageFlags() {
        PagedModel model = new PagedModel();
        Page page = new Page();
        model.register(page);
        model.register(page);
        model.getCacheDataAndLoad();
        assertEquals(0, page.calls.size()); // delivered on the main looper, not inline
        shadowOf(Looper.getMainLooper()).idle();
        model.loadMore();
        model.loadMore();
        model.loadMore();
        model.loadFail("timeout", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first [p1a, p1b]", "next [p2a, p2b]", "next empty", "next empty", "next fail timeout"),
                page.calls);

        model.unRegister(page);
        model.getCacheDataAndLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, page.calls.size());
    }
}
