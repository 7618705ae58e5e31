package adstub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * Shared by the ad SDK stand-ins in stubs/ (TopOn and CSJ), which no registry serves: how a
 * stand-in ad loads, and the plain placeholder that it shows.
 */
public final class StubAds {
    /** Error code that makes every load fail; null, the default, lets each load fill. Only tests set it. */
    public static String failCode = null;

    /** Finishes a load on the main looper, after the call that asked for it. */
    public static void load(Runnable loaded, Consumer<String> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failCode == null) {
                loaded.run();
            } else {
                failed.accept(failCode);
            }
        });
    }

    /** A solid block of colour standing in for an ad's creative; a tap on it runs onClick. */
    public static View placeholder(Context context, int color, int height, Runnable onClick) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
