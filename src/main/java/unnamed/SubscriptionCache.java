package unnamed;

import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.model.profile.profile_request_result.ProfileSubscriptionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide holder for the selected subscription index, the last subscription result, a ready
 * flag and an auto-update flag.
 */
public class SubscriptionCache {
    private static volatile SubscriptionCache instance;

    private int selectedIndex = 0;
    private boolean ready;
    private volatile boolean autoUpdate;
    private ProfileSubscriptionResult subscriptionResult;
    private List<MenuType> menuTypes = new ArrayList<>();
    private Timer updateTimer;
    private TimerTask updateTask;

    private SubscriptionCache() {

    }

    public static synchronized SubscriptionCache getInstance() {
        if (instance == null) {
            synchronized (SubscriptionCache.class) {
                if (instance == null) {
                    instance = new SubscriptionCache();
                }
            }
        }
        return instance;
    }

    /**
     * purge drops cancelled tasks from the timer queue. Nulling updateTimer lets the next enable
     * start a new timer.
     */
    private void cancelTimer() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer.purge();
            updateTimer = null;
        }
        if (updateTask != null) {
            updateTask.cancel();
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSubscriptionResult(ProfileSubscriptionResult subscriptionResult) {
        this.subscriptionResult = subscriptionResult;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public ProfileSubscriptionResult getSubscriptionResult() {
        return subscriptionResult;
    }

    /**
     * Turning auto-update on starts a timer whose first run comes after 60*60*1000 = 3,600,000 ms
     * (one hour) and switches the flag off. That call cancels this timer, so the task runs once
     * and the repeat period is not reached. Turning auto-update on again replaces the pending timer,
     * and turning it off cancels it. The timer's thread and the app's take turns here.
     */
    public synchronized void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        if (this.autoUpdate) {
            cancelTimer();
            updateTimer = new Timer();
            updateTask = new TimerTask() {
                @Override
                public void run() {
                    SubscriptionCache.getInstance().setAutoUpdate(false);
                }
            };
            updateTimer.schedule(updateTask, 60 * 60 * 1000, 60 * 60 * 1000);
        } else {
            cancelTimer();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isAutoUpdate() {
        return this.autoUpdate;
    }
}
