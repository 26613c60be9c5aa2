/*
 * Runs the home screen: three tab views switch between two fragments held in one container and a
 * local-video panel, and two more views open the vault and the audio picker. All five share one
 * click handler, which sends vault and audio clicks to their openers and every other click to
 * showTab. The video tab queries the media store each time it is shown and hands the chosen order
 * to PlayActivity through a static list.
 */
package flc.ast;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.houtaoily.fei.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HomeVideoAdapter;

import databinding.ActivityHomeBinding;
import flc.ast.activity.InputPwdActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.SelAudioActivity;
import flc.ast.activity.SetPwdActivity;
import flc.ast.bean.MyVideoBean;
import flc.ast.fragment.MovieFragment;
import flc.ast.fragment.RemoteFragment;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.SPUtil;

/**
 * Home: the remote tab (RemoteFragment), the movie tab (MovieFragment) and the video tab, which holds
 * the local videos and the entries to the vault and the audio cast.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Both fragments are created once with the activity and reused, so switching tabs puts the
     * same instance back into the container rather than a new one.
     */
    private final Fragment remoteFragment = new RemoteFragment();

    private final Fragment movieFragment = new MovieFragment();

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        mDataBinding.tvHomeRemote.setOnClickListener(this);
        mDataBinding.tvHomeMovie.setOnClickListener(this);
        mDataBinding.tvHomeVideo.setOnClickListener(this);
        mDataBinding.tvHomeVault.setOnClickListener(this);
        mDataBinding.tvHomeAudio.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts on the remote tab, which also puts remoteFragment into the container.
        showTab(mDataBinding.tvHomeRemote);
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.tvHomeVault) {
            openVault();
        } else if (v == mDataBinding.tvHomeAudio) {
            openAudioCast();
        } else {
            showTab(v);
        }
    }

    /**
     * Only the three tab views reach here. Showing the movie tab, for example, selects
     * tvHomeMovie, deselects the other two, hides llHomeVideo, shows flHomeContainer and replaces
     * its content with movieFragment.
     */
    private void showTab(View tab) {
        mDataBinding.tvHomeRemote.setSelected(tab == mDataBinding.tvHomeRemote);
        mDataBinding.tvHomeMovie.setSelected(tab == mDataBinding.tvHomeMovie);
        mDataBinding.tvHomeVideo.setSelected(tab == mDataBinding.tvHomeVideo);
        boolean video = tab == mDataBinding.tvHomeVideo;
        mDataBinding.llHomeVideo.setVisibility(video ? View.VISIBLE : View.GONE);
        mDataBinding.flHomeContainer.setVisibility(video ? View.GONE : View.VISIBLE);
        if (video) {
            loadVideos();
            return;
        }
        Fragment fragment = tab == mDataBinding.tvHomeRemote ? remoteFragment : movieFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, fragment).commit();
    }

    private void openVault() {
        // A missing isHavePassword entry counts as false, so a first visit goes to SetPwdActivity;
        // once it is true, InputPwdActivity opens instead.
        startActivity(SPUtil.getBoolean(mContext, "isHavePassword", false) ? InputPwdActivity.class : SetPwdActivity.class);
    }

    private void openAudioCast() {
        startActivity(SelAudioActivity.class);
    }

    /** The media store's videos in a grid; a tap plays them all, the tapped one first. */
    private void loadVideos() {
        Uri table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.SIZE};
        // The indexes read from c follow the columns array: 0 id, 1 name, 2 file path, 3 duration,
        // 4 date modified, 5 size. DATE_MODIFIED is in seconds, so it is multiplied by 1000; the
        // content uri is the table uri with the id appended.
        List<MyVideoBean> videos = MediaLoader.load(table, columns, c -> new MyVideoBean(c.getString(1), c.getString(2),
                ContentUris.withAppendedId(table, c.getLong(0)).toString(), c.getLong(3), c.getLong(4) * 1000, c.getLong(5), false));
        HomeVideoAdapter adapter = new HomeVideoAdapter();
        adapter.setList(videos);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Copies the list so the reorder leaves videos untouched: with [A, B, C, D] and
            // position 2, C is removed and put first, giving [C, A, B, D]. The static list must be
            // set before startActivity.
            List<MyVideoBean> list = new ArrayList<>(videos);
            list.add(0, list.remove(position));
            PlayActivity.listPlay = list;
            startActivity(PlayActivity.class);
        });
        mDataBinding.rvHomeVideo.setLayoutManager(new GridLayoutManager(this, 3));
        mDataBinding.rvHomeVideo.setAdapter(adapter);
    }
}
