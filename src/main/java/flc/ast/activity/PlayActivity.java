/*
 * Plays the videos in the static listPlay one after another, with a seek bar, a play/pause toggle,
 * a speed cycle, a control lock, info and share actions, and sends the selected video to a cast
 * device found through CastManager. initView wires the buttons, builds three right-side dialogs
 * and registers the cast listener, and initData starts the first video through setPlayer.
 * setPlayer loads the path at selPlayPos and starts a 500 ms Handler tick that moves the time text
 * and seek bar. The completion listener advances selPlayPos and calls setPlayer again until the
 * last item. Cast state (bound, connected, connected device name) lives in static LetterData
 * fields, so it is shared beyond one instance of this screen.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.houtaoily.fei.R;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import flc.ast.BaseAc;
import flc.ast.bean.MyVideoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.adapter.DeviceAdapter;
import app.adapter.PlayListAdapter;

import cast.lelink.CastManager;

import databinding.ActivityPlayBinding;

import data.LetterData;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;
import stark.common.basic.view.container.StkRecycleView;

public class PlayActivity extends BaseAc<ActivityPlayBinding> {
    /**
     * Static and never filled here: the screen reads it, selPlayPos indexes it, and the play-list
     * dialog's clear action empties it in place.
     */
    public static List<MyVideoBean> listPlay = new ArrayList<>();
    private PlayListAdapter listAdapter;
    private DeviceAdapter deviceAdapter;
    /**
     * Each dialog is built once in initView and only shown and hidden afterwards.
     */
    private Dialog myInfoDialog, myPlayListDialog, myProDialog;
    private TextView infoText1, infoText2, infoText3, infoText4, infoText5, infoText6, infoText7, dialogProNoData;
    private StkRecycleView dialogProList;

    /**
     * Kept so setSpeed can reload the same file; videoLength is in milliseconds and sets the seek
     * bar maximum.
     */
    private String videoPath = "";
    private long videoLength;
    private Handler mHandler;
    /**
     * Re-posts itself every 500 ms on mHandler until stopTime removes it, writing the playback
     * position both as mm:ss text and as seek bar progress.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.progressBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * speedKind cycles 0 → 1 → 2 → 0, standing for 1x, 2x and 0.5x; selSpeed holds the matching
     * factor that setSpeed's prepared listener applies.
     */
    private int speedKind = 0;
    private float selSpeed = 1.0f;
    private boolean isLock = false;
    /**
     * Index of the playing item in listPlay and in listAdapter's rows; it starts at 0, matching
     * the row playListDialog marks as selected.
     */
    private int selPlayPos = 0;
    //投屏相关
    private CastManager mCastScreenManager;
    private int oldProPos = 0;
    private boolean isSearch = false;

    /**
     * When UriUtil reports a content-scheme Uri it is handed to the cast SDK as a Uri, otherwise
     * the string goes as a local file path; the SDK then plays it on the connected device.
     */
    private void proVideo(String url) {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(102);
        Uri uri = Uri.parse(url);
        if (UriUtil.isContentSchemeUri(uri)) {
            info.setLocalUri(uri);
        } else {
            info.setLocalPath(url);
        }
        mCastScreenManager.sdk.startPlayMedia(info);
    }

    /**
     * Assigns the keys on CastManager's static fields, then fetches the shared instance and
     * installs the listener. bind is called only while LetterData.isBound is false, and onBind
     * stores the result there, so a later opening of this screen skips binding once it has
     * succeeded.
     */
    private void registerScreen() {
        CastManager.appId = "YOUR_APP_ID";
        CastManager.appKey = "YOUR_APP_KEY";
        mCastScreenManager = CastManager.getInstance();
        mCastScreenManager.listener = new CastManager.CastListener() {
            @Override
            public void onBrowse(int event, List<LelinkServiceInfo> list) {
                // Every browse event closes the searching dialog and clears isSearch, so the
                // search button accepts the next tap.
                dismissDialog();
                isSearch = false;
                if (event == 1) {
                    if (deviceAdapter != null) {
                        dialogProNoData.setVisibility(View.GONE);
                        dialogProList.setVisibility(View.VISIBLE);
                        deviceAdapter.setList(list);
                        // Re-marks the device whose name matches the stored connection, so the
                        // connected row keeps its mark after a new search and is the row that
                        // oldProPos points at. The flags are set before notifyDataSetChanged so
                        // the redraw shows them.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getName().equals(LetterData.connectName)) {
                                list.get(i).setConnect(true);
                                oldProPos = i;
                            }
                        }
                        deviceAdapter.notifyDataSetChanged();
                    } else {
                        // Reached only when proDialog has not built the adapter, so the
                        // empty-state text is shown in place of the list.
                        dialogProNoData.setVisibility(View.VISIBLE);
                        dialogProList.setVisibility(View.GONE);
                    }
                } else if (event == 3) {// 搜索结束
                    ToastUtils.showLong(R.string.search_over);
                } else if (event == -1 || event == -2) {
                    ToastUtils.showLong(R.string.auth_def);
                }
            }

            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int event) {
                // Starts from the no-protocol text and replaces it only for events 1, 3 and 4; any
                // other event keeps the default.
                String type = getString(R.string.no_agreement);
                if (event == 1) {
                    type = getString(R.string.lelian_agreement);
                } else if (event == 3) {
                    type = getString(R.string.dlna_agreement);
                } else if (event == 4) {
                    type = getString(R.string.im_agreement);
                }
                // A blank device name counts as not connected and clears the stored name, so
                // onBrowse has no name to re-mark.
                if (lelinkServiceInfo.getName() != null && !TextUtils.isEmpty(lelinkServiceInfo.getName())) {
                    LetterData.isConnect = true;
                    LetterData.connectName = lelinkServiceInfo.getName();
                } else {
                    LetterData.isConnect = false;
                    LetterData.connectName = "";
                }
                ToastUtils.showLong(getString(R.string.conn_device) + lelinkServiceInfo.getName() + getString(R.string.agreement_to) + type);
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info, int event, int type) {
                // Only the connected flag is cleared; connectName is left as it is, so a later
                // search still marks that device.
                LetterData.isConnect = false;
                // The generic text stays unless one of the event and type pairs below matches;
                // those put the device name first and add a specific reason.
                String des = getString(R.string.break_device) + info.getName();
                if (event == 212012) {
                    des = info.getName() + getString(R.string.wait_right);
                } else if (event == 212000) {
                    if (type == 212013) {
                        des = info.getName() + getString(R.string.conn_refuse);
                    } else if (type == 212014) {
                        des = info.getName() + getString(R.string.saorao_request_over);
                    } else if (type == 212015) {
                        des = info.getName() + getString(R.string.black_list);
                    } else {
                        des = info.getName() + getString(R.string.conn_break);
                    }
                } else if (event == 212010) {
                    if (type == 212018) {
                        des = info.getName() + getString(R.string.no_online);
                    } else {
                        des = info.getName() + getString(R.string.conn_def);
                    }
                }
                ToastUtils.showLong(des);
            }

            @Override
            public void onBind(boolean isBind) {
                // Closes the searching dialog and records the result that registerScreen checks
                // before binding again.
                dismissDialog();
                LetterData.isBound = isBind;
            }
        };
        if (!LetterData.isBound) {
            mCastScreenManager.bind();
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Dispatches every click wired to this activity by view id; the back button has its own
        // listener in initView.
        int id = v.getId();
        if (id == R.id.ivPlayLock) {
            // Locking hides the control panel and shows only the lock panel, so the other buttons
            // cannot be tapped until it is unlocked.
            isLock = !isLock;
            mDataBinding.lockButton.setImageResource(isLock ? R.drawable.asuozhu : R.drawable.aweisuod);
            mDataBinding.controlsPanel.setVisibility(isLock ? View.GONE : View.VISIBLE);
            mDataBinding.lockPanel.setVisibility(isLock ? View.VISIBLE : View.GONE);
        } else if (id == R.id.ivPlayStart) {
            // The tick is stopped while paused, so the seek bar and time stay where playback
            // stopped, and it is restarted with playback.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.startButton.setImageResource(R.drawable.azantinz);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.startButton.setImageResource(R.drawable.abofangz);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.tvPlaySpeed) {
            // Example: from 1x one tap gives kind 1 and 2x, the next gives 0.5x, the third returns
            // to 1x.
            if (speedKind == 0) {
                speedKind = 1;
                selSpeed = 2f;
                mDataBinding.speedText.setText("2x");
            } else if (speedKind == 1) {
                speedKind = 2;
                selSpeed = 0.5f;
                mDataBinding.speedText.setText("0.5x");
            } else if (speedKind == 2) {
                speedKind = 0;
                selSpeed = 1f;
                mDataBinding.speedText.setText("1x");
            }
            // setSpeed reloads the file, so the new factor applies when the player prepares again.
            setSpeed();
        } else if (id == R.id.ivPlayInfo) {
            // As with share, a cleared list has no video to describe.
            if (listPlay.size() == 0) {
                ToastUtils.showShort(getString(R.string.play_list_is_null));
                return;
            }
            setInfo();
        } else if (id == R.id.ivPlayList) {
            myPlayListDialog.show();
        } else if (id == R.id.ivPlayShare) {
            if (listPlay.size() == 0) {
                ToastUtils.showShort(getString(R.string.play_list_is_null));
                return;
            }
            // Shares the file of the item at selPlayPos, the one shown in the title.
            shareVideo(listPlay.get(selPlayPos).getPath());
        } else if (id == R.id.ivPlayPro) {
            myProDialog.show();
        } else if (id == R.id.ivPlayProDisConn) {
            mCastScreenManager.disconnect();
            mDataBinding.connectedIcon.setVisibility(View.GONE);
            // oldProPos is the row of the connected device: the last one this screen connected to,
            // or the one a search found marked as connected. It starts at 0.
            deviceAdapter.getItem(oldProPos).setConnect(false);
            deviceAdapter.notifyItemChanged(oldProPos);
            LetterData.connectName = "";
            LetterData.isConnect = false;
        } else if (id == R.id.tvDialogPlayClear) {
            // Clearing the static list empties it for every reader of listPlay; the loaded video
            // keeps playing, and the completion listener handles the empty list.
            listPlay.clear();
            listAdapter.setList(listPlay);
            listAdapter.notifyDataSetChanged();
        } else if (id == R.id.tvDialogProClear) {
            // Ignores taps while a search is running; onBrowse resets the flag.
            if (isSearch) return;
            // Set before the dialog and browse start, so a second tap before onBrowse is ignored.
            isSearch = true;
            showDialog(getString(R.string.search_ing));
            mCastScreenManager.sdk.startBrowse();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Moves the selection flag from the old row to the tapped row and refreshes both rows
        // before restarting playback. Example: playing row 0, tap row 3 → row 0 is unmarked, row 3
        // is marked, the title takes row 3's name and setPlayer loads listPlay[3].
        if (adapter == listAdapter) {
            listAdapter.getItem(selPlayPos).setSelect(false);
            listAdapter.notifyItemChanged(selPlayPos);
            selPlayPos = position;
            listAdapter.getItem(selPlayPos).setSelect(true);
            listAdapter.notifyItemChanged(selPlayPos);
            mDataBinding.titleText.setText(listAdapter.getItem(selPlayPos).getName());
            setPlayer();
        } else if (adapter == deviceAdapter) {
            // A cleared list has no video to cast.
            if (listPlay.size() == 0) {
                ToastUtils.showShort(getString(R.string.play_list_is_null));
                return;
            }
            // A device already marked as connected only gets the current video sent to it and the
            // connected icon shown.
            if (deviceAdapter.getItem(position).isConnect()) {
                proVideo(listAdapter.getItem(selPlayPos).getPath());
                mDataBinding.connectedIcon.setVisibility(View.VISIBLE);
            } else {
                // isConnect is set before the connect result arrives; onConnect later keeps or
                // clears it depending on the device name. The mark then moves from oldProPos to
                // the tapped row before connecting and casting.
                LetterData.isConnect = true;
                deviceAdapter.getItem(oldProPos).setConnect(false);
                deviceAdapter.notifyItemChanged(oldProPos);
                oldProPos = position;
                deviceAdapter.getItem(position).setConnect(true);
                deviceAdapter.notifyItemChanged(position);
                mCastScreenManager.sdk.connect(deviceAdapter.getItem(position));
                LetterData.connectName = deviceAdapter.getItem(position).getName();
                mDataBinding.deviceNameText.setText(deviceAdapter.getItem(position).getName());
                mDataBinding.connectedIcon.setVisibility(View.VISIBLE);
                proVideo(listAdapter.getItem(selPlayPos).getPath());
            }
        }
    }


    /**
     * Every panel is anchored to the right edge at 40% of the screen width; example: 2400 px wide
     * → 960 px. This one also takes the full screen height.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);

        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The cast to int drops the fraction, so a 2401 px screen also gives 960.
        p.width = (int) (d.widthPixels * 0.4);
        p.height = d.heightPixels;
        window.setAttributes(p);

        infoText1 = inflate.findViewById(R.id.tvDialogInfoText1);
        infoText2 = inflate.findViewById(R.id.tvDialogInfoText2);
        infoText3 = inflate.findViewById(R.id.tvDialogInfoText3);
        infoText4 = inflate.findViewById(R.id.tvDialogInfoText4);
        infoText5 = inflate.findViewById(R.id.tvDialogInfoText5);
        infoText6 = inflate.findViewById(R.id.tvDialogInfoText6);
        infoText7 = inflate.findViewById(R.id.tvDialogInfoText7);
    }

    /**
     * Two-column grid of listPlay. All selection flags are cleared first, so only the first row is
     * marked, in step with selPlayPos starting at 0.
     */
    private void playListDialog() {
        myPlayListDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_list, null);
        myPlayListDialog.setContentView(inflate);

        myPlayListDialog.setCancelable(true);
        Window window = myPlayListDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.4);
        window.setAttributes(p);

        TextView dialogPlayClear = inflate.findViewById(R.id.tvDialogPlayClear);
        dialogPlayClear.setOnClickListener(this);
        StkRecycleView dialogPlayList = inflate.findViewById(R.id.rvDialogPlayList);
        dialogPlayList.setLayoutManager(new GridLayoutManager(mContext, 2));
        listAdapter = new PlayListAdapter();
        dialogPlayList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);
        for (MyVideoBean myVideoBean : listPlay) {
            myVideoBean.setSelect(false);
        }
        // get(0) needs at least one item in listPlay.
        listPlay.get(0).setSelect(true);
        listAdapter.setList(listPlay);
    }

    /**
     * The device list starts empty; the search text view starts a browse, and onBrowse fills the
     * list.
     */
    private void proDialog() {
        myProDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pro, null);
        myProDialog.setContentView(inflate);

        myProDialog.setCancelable(true);
        Window window = myProDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.4);
        window.setAttributes(p);

        TextView searchText = inflate.findViewById(R.id.tvDialogProClear);
        dialogProNoData = inflate.findViewById(R.id.tvDialogProNoData);
        searchText.setOnClickListener(this);
        dialogProList = inflate.findViewById(R.id.rvDialogProList);
        dialogProList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        deviceAdapter = new DeviceAdapter();
        dialogProList.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(this);
    }

    /**
     * Fills the seven info rows from the item at selPlayPos: name, absolute path, size,
     * modification time, extension, an empty row and the duration read from the file again.
     */
    private void setInfo() {
        infoText1.setText(FileUtils.getFileName(listPlay.get(selPlayPos).getPath()));
        infoText2.setText(FileUtils.getFileByPath(listPlay.get(selPlayPos).getPath()).getAbsolutePath());
        // Byte size in the fitting unit with one decimal place, followed by the raw byte count in
        // parentheses.
        String sizeText = ConvertUtils.byte2FitMemorySize(listPlay.get(selPlayPos).getSize(), 1);
        String byteCountText = "(" + listPlay.get(selPlayPos).getSize() + getString(R.string.byte_text);
        infoText3.setText(sizeText + " " + byteCountText);
        // Formats the last-modified milliseconds with a Chinese year-month-day pattern and a
        // 24-hour time.
        infoText4.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(listPlay.get(selPlayPos).getPath()), new SimpleDateFormat("yyyy年MM月dd日 HH:mm")));
        infoText5.setText(FileUtils.getFileExtension(listPlay.get(selPlayPos).getPath()));
        infoText6.setText("");
        infoText7.setText(TimeUtil.getMmss(MediaUtil.getDuration(listPlay.get(selPlayPos).getPath())));
        myInfoDialog.show();
    }

    private void setPlayer() {
        // The Handler is bound to the calling thread's looper, so the runnable posted to it can
        // update views. There is one for the screen, and the previous video's tick is removed
        // first, so stopTime always stops the only tick.
        if (mHandler == null) mHandler = new Handler();
        else stopTime();
        // The duration is read from the file each time a video is loaded, not from the list item.
        videoPath = listPlay.get(selPlayPos).getPath();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.currentTimeText.setText("00:00");
        mDataBinding.durationText.setText("/" + TimeUtil.getMmss(videoLength));
        // The seek bar works in milliseconds, like the tick runnable's progress and seekTo.
        mDataBinding.progressBar.setMax((int) videoLength);
        mDataBinding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts; while dragging, the tick keeps overwriting the
                // progress every 500 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // Replaced on every setPlayer call. An empty list only resets the icon; the last item
        // rewinds and stops the tick; any other item advances. Example: three items, finishing
        // index 1 plays index 2, finishing index 2 rewinds.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (listPlay.size() == 0) {
                    mDataBinding.startButton.setImageResource(R.drawable.azantinz);
                    return;
                }
                if (selPlayPos == listPlay.size() - 1) {
                    mDataBinding.currentTimeText.setText("00:00");
                    mDataBinding.startButton.setImageResource(R.drawable.azantinz);
                    mDataBinding.progressBar.setProgress(0);
                    mediaPlayer.seekTo(1);
                    stopTime();
                } else {
                    listAdapter.getItem(selPlayPos).setSelect(false);
                    listAdapter.notifyItemChanged(selPlayPos);
                    selPlayPos++;
                    mDataBinding.titleText.setText(listPlay.get(selPlayPos).getName());
                    listAdapter.getItem(selPlayPos).setSelect(true);
                    listAdapter.notifyItemChanged(selPlayPos);
                    // Runs from the listener after the previous call has returned, so the loop
                    // through the list does not deepen the stack.
                    setPlayer();
                }
            }
        });
        // Icon, start and tick go together; abofangz marks playing and azantinz paused throughout.
        mDataBinding.startButton.setImageResource(R.drawable.abofangz);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Reloading the same path restarts the video from its start. The prepared listener stays
     * installed, so later setPlayer loads also prepare at selSpeed and restart the tick.
     */
    private void setSpeed() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Speed is applied in onPrepared because the player's playback params are set on
                // the prepared MediaPlayer.
                PlaybackParams p = mediaPlayer.getPlaybackParams();
                p.setSpeed(selSpeed);
                mediaPlayer.setPlaybackParams(p);

                mDataBinding.startButton.setImageResource(R.drawable.abofangz);
                startTime();
            }
        });
    }

    private void shareVideo(String videoPath) {
        Uri uri = UriUtil.path2Uri(mContext, videoPath);
        Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND).setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Posting runs the tick right away, then it repeats every 500 ms on its own.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes every pending post of the tick runnable from mHandler.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        // An empty list leaves the screen with no video loaded and no tick running.
        if (listPlay == null || listPlay.size() == 0) return;
        // Title and playback begin at index 0, which selPlayPos already holds.
        mDataBinding.titleText.setText(listPlay.get(0).getName());
        setPlayer();
    }

    @Override
    public void initView() {
        // Back goes through onBackPressed, not the shared click dispatcher.
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.infoButton.setOnClickListener(this);
        mDataBinding.listButton.setOnClickListener(this);
        mDataBinding.proButton.setOnClickListener(this);
        mDataBinding.shareButton.setOnClickListener(this);
        mDataBinding.startButton.setOnClickListener(this);
        mDataBinding.lockButton.setOnClickListener(this);
        mDataBinding.speedText.setOnClickListener(this);
        mDataBinding.disconnectButton.setOnClickListener(this);

        // The three dialogs must exist before a click can show them, and proDialog builds
        // deviceAdapter, which the cast listener's browse handler uses.
        infoDialog();
        playListDialog();
        proDialog();
        registerScreen();
    }

    /**
     * Returns the layout resource id for the activity.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback pauses and the tick stops whenever the screen is no longer visible; the icon
        // shows paused so the next tap resumes.
        mDataBinding.startButton.setImageResource(R.drawable.azantinz);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cast manager is shared: a closed screen takes no more of its callbacks.
        mCastScreenManager.listener = null;
    }
}
