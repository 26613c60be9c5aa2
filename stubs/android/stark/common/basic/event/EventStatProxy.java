package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad/statistics hook, which fills a container with an ad: here it shows
 * nothing and reports nothing.
 */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
