/*
 * Lists the device's audio files in a two-column grid once a storage permission is granted. The
 * user toggles a selection, and the first selected track is cast through the shared CastManager.
 * getData loads the audio in RxUtil's background step and shows either the list or an empty view.
 * The start button hands the whole selection to ProAudioActivity through its static listPlay and
 * starts playing the first entry. It then sets ProActivity.proStatus and closes this screen.
 */
package flc.ast.activity;

import android.Manifest;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.houtaoily.fei.R;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import app.adapter.AudioAdapter;

import cast.lelink.CastManager;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivitySelAudioBinding;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class SelAudioActivity extends BaseAc<ActivitySelAudioBinding> {

    private CastManager mCastScreenManager;
    private AudioAdapter audioAdapter;
    /**
     * Selected tracks in tap order, kept in step with each item's selected flag by
     * onItemClickCallback.
     */
    private List<AudioBean> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_audio;
    }

    /*
     开始播放音频
     */
    private void proMusic(String path) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setType(101);
        Uri uri = Uri.parse(path);
        // content URIs go to the player as a URI and anything else as a file path, so both
        // media-store URIs and plain paths can be played.
        if (UriUtil.isContentSchemeUri(uri)) {
            lelinkPlayerInfo.setLocalUri(uri);
        } else {
            lelinkPlayerInfo.setLocalPath(path);
        }
        // Uses the manager's sdk field, so mCastScreenManager must already be set by initView.
        mCastScreenManager.sdk.startPlayMedia(lelinkPlayerInfo);
    }

    /**
     * 获取音频数据
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void accept(List<AudioBean> audioBeans) {
                // With zero results the grid is swapped for the empty view, and the adapter is not
                // touched.
                if (audioBeans.size() > 0) {
                    audioAdapter.setList(audioBeans);
                    mDataBinding.rvSelAudioList.setVisibility(View.VISIBLE);
                    mDataBinding.selAudioEmptyView.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelAudioList.setVisibility(View.GONE);
                    mDataBinding.selAudioEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                // Runs in RxUtil's background step; the emitted list arrives in accept, where the
                // views are updated.
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    /**
     * 获取授权
     */
    private void getPermission() {
        // Only a grant loads the audio. A denial just shows a toast and leaves the list unloaded.
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).reqPermissionDesc(getString(R.string.get_music_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean forever) {
                ToastUtils.showShort(R.string.no_permission);
            }

            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    @Override
    public void initView() {
        mDataBinding.ivSelAudioBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivProAudioStart.setOnClickListener(this);
        mDataBinding.rvSelAudioList.setLayoutManager(new GridLayoutManager(mContext,2));
        audioAdapter = new AudioAdapter();
        mDataBinding.rvSelAudioList.setAdapter(audioAdapter);
        audioAdapter.setOnItemClickListener(this);

        mCastScreenManager = CastManager.getInstance();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Toggles the tapped item, changing its flag and listSel together; removal finds the same
        // object that was added earlier.
        if (audioAdapter.getItem(position).isSelected()) {
            audioAdapter.getItem(position).setSelected(false);
            listSel.remove(audioAdapter.getItem(position));
        } else {
            audioAdapter.getItem(position).setSelected(true);
            listSel.add(audioAdapter.getItem(position));
        }
        // Redraws only that cell to show its new state.
        audioAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivProAudioStart) {
            // nothing selected, nothing to play
            if (listSel.isEmpty()) {
                return;
            }
            // The list is shared, not copied, so ProAudioActivity.listPlay refers to listSel
            // itself. The first entry in tap order is the one played.
            ProAudioActivity.listPlay = listSel;
            proMusic(ProAudioActivity.listPlay.get(0).getPath());
            ProActivity.proStatus = 3;
            finish();
        }
    }
}
