package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.houtaoily.fei.R;

import databinding.ActivityHomeBinding;

/**
 * Home: the remote tab (RemoteFragment), the movie tab (MovieFragment) and the video tab, which holds
 * the local videos and the entries to the vault and the audio cast.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private final Fragment remoteFragment = new Fragment();

    private final Fragment movieFragment = new flc.ast.fragment.MovieFragment();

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
        startActivity(stark.common.basic.utils.SPUtil.getBoolean(mContext, "isHavePassword", false)
                ? flc.ast.activity.InputPwdActivity.class : flc.ast.activity.SetPwdActivity.class);
    }

    private void openAudioCast() {
    }

    private void loadVideos() {
    }
}
