/*
 * Tests the movie tab of HomeActivity and the more-movies screen against a local resource server
 * started before each test. openMovieTab runs the splash into home, taps the movie tab and waits
 * until its lists exist. waitFor advances the main looper in 20 ms steps with 10 ms real sleeps so
 * answers from network threads can land, and gives up silently after 500 rounds, leaving the
 * asserts after it to report. openedUrl builds the web page activity from a started intent and
 * reads the URL its WebView last loaded.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.houtaoily.fei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.adapter.HotAdapter;
import app.adapter.MovieAdapter;
import app.adapter.TabAdapter;
import flc.ast.activity.MoreMovieActivity;
import stark.common.basic.base.BaseWebviewActivity;
import stubserver.ResServer;

@RunWith(RobolectricTestRunner.class)
public class MovieCornerTest {
    private HomeActivity home;

    @Before
    public void startServer() throws IOException {
        ResServer.ensureStarted();
    }

    private void openMovieTab() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        home.findViewById(R.id.tvHomeMovie).performClick();
        // The movie content appears only after the click is processed, so its list is awaited
        // rather than read at once.
        waitFor(() -> home.findViewById(R.id.rvMovie) != null);
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String openedUrl(Intent intent) {
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        // The WebView is taken as the first child of the activity's content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void movieTabShowsBothTagsWithThumbnailsAndOpensPage() {
        openMovieTab();
        RecyclerView rvMovie = home.findViewById(R.id.rvMovie);
        RecyclerView rvHot = home.findViewById(R.id.rvHot);
        MovieAdapter movies = (MovieAdapter) rvMovie.getAdapter();
        HotAdapter hot = (HotAdapter) rvHot.getAdapter();
        // Waiting for more than two hot rows ensures the third row exists to be clicked below.
        waitFor(() -> movies.getItemCount() == 4 && hot.getItemCount() == 9 && rvHot.getChildCount() > 2);
        assertEquals(4, movies.getItemCount());
        assertEquals(9, hot.getItemCount());
        assertEquals("星河旅人", movies.getItem(0).getName());
        assertEquals("城市猎人", hot.getItem(8).getName());

        ImageView thumb = rvMovie.getChildAt(0).findViewById(R.id.ivMovieItemImg);
        // The thumbnail loads asynchronously, so the first row's image is awaited.
        waitFor(() -> thumb.getDrawable() != null);
        assertNotNull(thumb.getDrawable());

        rvHot.getChildAt(2).performClick();
        // The third hot item opens page h3 on the resource server.
        assertEquals(home.getString(R.string.res_server_url) + "/page/h3.html", openedUrl(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void moreShowsFiveTabsEachListingItsTagWithTheSelectedOneStyled() {
        openMovieTab();
        home.findViewById(R.id.ivMovieMore).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        MoreMovieActivity more = Robolectric.buildActivity(MoreMovieActivity.class, intent).setup().get();
        TabLayout tabs = more.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());

        // Per tab position: the expected first item name, item count and title resource.
        String[] first = {"远方的家", "大宅门前", "欢乐周末", "小狐狸探险", "长江之歌"};
        int[] count = {4, 4, 3, 3, 3};
        int[] titles = {R.string.video_tab_title1, R.string.video_tab_title2, R.string.video_tab_title3,
                R.string.video_tab_title4, R.string.video_tab_title5};
        for (int i = 0; i < 5; i++) {
            tabs.getTabAt(i).select();
            // Each tab's list lives in its own fragment, reached through more.fragments at the
            // same index.
            RecyclerView list = more.fragments.get(i).requireView().findViewById(R.id.rvTab);
            TabAdapter adapter = (TabAdapter) list.getAdapter();
            waitFor(() -> adapter.getItemCount() > 0 && list.getChildCount() > 0);
            assertEquals(count[i], adapter.getItemCount());
            assertEquals(first[i], adapter.getItem(0).getName());
            for (int t = 0; t < 5; t++) {
                View tab = tabs.getTabAt(t).getCustomView();
                TextView name = tab.findViewById(R.id.tvCategoryItemName);
                assertEquals(more.getString(titles[t]), name.getText().toString());
                // Only the selected tab gets black text on a 0xFFFFD54F background; the others
                // show 0xFF949494 text on 0xFFEEEEEE.
                assertEquals(t == i ? Color.BLACK : 0xFF949494, name.getCurrentTextColor());
                int shape = t == i ? 0xFFFFD54F : 0xFFEEEEEE;
                assertEquals(shape, ((GradientDrawable) tab.findViewById(R.id.llCategoryItem).getBackground()).getColor().getDefaultColor());
            }
        }

        RecyclerView last = more.fragments.get(4).requireView().findViewById(R.id.rvTab);
        // The second item of the fifth tab opens page e2.
        last.getChildAt(1).performClick();
        assertEquals(more.getString(R.string.res_server_url) + "/page/e2.html", openedUrl(shadowOf(more).getNextStartedActivity()));
    }

    @Test
    public void failedAnswerLeavesItsListAsItWas() {
        // The selector is process-wide, so the default is kept and restored in finally for later
        // tests.
        ProxySelector direct = ProxySelector.getDefault();
        AtomicBoolean failed = new AtomicBoolean();
        // the hot tag's request goes to a closed port: it fails, the other one is answered
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only the request whose path ends with that id goes through the proxy; the others
                // connect directly, and the failure reaches connectFailed, which sets the flag the
                // test waits on.
                return Collections.singletonList(uri.getPath().endsWith("65o37DT3Elu")
                        ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                failed.set(true);
            }
        });
        try {
            openMovieTab();
            RecyclerView rvMovie = home.findViewById(R.id.rvMovie);
            waitFor(() -> rvMovie.getAdapter().getItemCount() == 4 && failed.get());
            // Another 300 ms of looper time gives any late update a chance to change the lists
            // before they are checked.
            long end = System.currentTimeMillis() + 300;
            waitFor(() -> System.currentTimeMillis() > end);
        } finally {
            ProxySelector.setDefault(direct);
        }
        assertEquals(true, failed.get());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rvMovie)).getAdapter().getItemCount());
        // The failed hot list stays empty while the movie list keeps its four items.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvHot)).getAdapter().getItemCount());
    }
}
