package unnamed;

import android.widget.ScrollView;

// Прокрутка экранов блюда
public final class ScrollHelper {
    private ScrollHelper() {
    }

    /**
     * Starts the screen at the top. Runs after layout, so freshly added content cannot move it.
     */
    public static void reset(final ScrollView scrollView) {
        scrollView.post(() -> scrollView.scrollTo(0, 0));
    }

    public static void setup(ScrollView scrollView) {
        reset(scrollView);
    }
}
