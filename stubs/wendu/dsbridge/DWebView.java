/*
 * In this stub, a page can only call Java methods added with addJavascriptObject, and an async
 * method answers once through its callback. DSBridge's DWebView also lets Java call functions in
 * the page with callHandler, which this stub lacks.
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (served by no registry here): a WebView whose page calls the
 * methods of the objects added with addJavascriptObject. The page's bridge script calls
 * window._dsbridge.call("namespace.method", '{"data": argument, "_dscbstub": callback}') and reads
 * {"code": 0, "data": result} back. A method (Object) answers at once; a method
 * (Object, CompletionHandler) answers later through window[callback](result). Only methods marked
 * with @JavascriptInterface can be called; a call that finds none gets code -1.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argument) {
                return DWebView.this.call(method, argument);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    private String call(String method, String argument) {
        JSONObject answer = new JSONObject();
        try {
            int dot = method.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            JSONObject request = new JSONObject(argument);
            Object data = request.isNull("data") ? null : request.get("data");
            String callback = request.optString("_dscbstub", null);
            answer.put("code", -1);
            if (target == null) {
                return answer.toString();
            }
            for (Method candidate : target.getClass().getMethods()) {
                if (!candidate.getName().equals(name) || !candidate.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = candidate.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    candidate.invoke(target, data, (CompletionHandler<Object>) result -> new Handler(Looper.getMainLooper()).post(() -> {
                        if (callback != null) {
                            evaluateJavascript(callback + "(" + wrap(result) + ".data);delete window." + callback + ";", null);
                        }
                    }));
                    answer.put("code", 0);
                    break;
                } else if (types.length == 1) {
                    answer.put("data", candidate.invoke(target, data));
                    answer.put("code", 0);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("DWebView", "call " + method, e);
        }
        return answer.toString();
    }

    private static String wrap(Object result) {
        try {
            return new JSONObject().put("data", result).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
