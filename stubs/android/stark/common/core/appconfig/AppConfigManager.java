package stark.common.core.appconfig;

/**
 * Stand-in for the maker's app-config holder; the app only needs its instance.
 */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }
}
