package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in helper shared by the plain ad SDK stand-ins (Pangle/GroMore com.bytedance.sdk.openadsdk,
 * Kuaishou com.kwad.sdk.api, Tencent GDT com.qq.e): no ad service is reached. A request names a
 * slot; the slot's ad carries the eCPM written in the slot id's last (up to three) digits, e.g.
 * "102176275" bids 275 and "7000" bids 0; a request without a slot id gets the SDK's "no ad"
 * error. Answers come on the main thread after LOAD_MS, and a shown ad is a plain labelled view
 * that stays for PLAY_MS (one full view of the "video") before it closes.
 */
public final class AdStandIn {
    public static final long LOAD_MS = 200;
    public static final long PLAY_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    /** The eCPM of a slot, or -1 when the request names no slot. */
    public static int price(String slotId) {
        if (slotId == null || slotId.trim().isEmpty()) return -1;
        int end = slotId.length(), start = end;
        while (start > 0 && end - start < 3 && Character.isDigit(slotId.charAt(start - 1))) start--;
        return start == end ? 0 : Integer.parseInt(slotId.substring(start, end));
    }

    /** Answers a load: on the main thread, after the "network" time. */
    public static void answer(Runnable r) {
        MAIN.postDelayed(r, LOAD_MS);
    }

    public static void later(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /** The plain view that stands for an ad of the given network and slot. */
    public static View adView(Context context, String network, String slotId, int color) {
        TextView view = new TextView(context);
        view.setText(network + " ad " + slotId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    /** Shows a full-screen ad view over the activity's content; returns it so it can be removed. */
    public static View showOver(Activity activity, View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
