/*
 * Shows the videos in the MyEncipher folder of external storage and lets the user play or delete
 * them. getData scans the folder and fills the grid adapter, falling back to an empty view when
 * nothing is found. A manage toggle switches taps from playing a video to selecting it. Selected
 * items go into listSel, and a confirm dialog sends them to deleteVideo, which deletes them,
 * leaves edit mode and rescans the folder.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.houtaoily.fei.R;

import app.adapter.EncipherVideoAdapter;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.bean.MyVideoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import databinding.ActivityEncipherVideoBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class EncipherVideoActivity extends BaseAc<ActivityEncipherVideoBinding> {
    private EncipherVideoAdapter encipherAdapter;
    /**
     * Every video found by the last scan. It is rebuilt from disk on each getData call.
     */
    public List<MyVideoBean> listSp = new ArrayList<>();
    /**
     * Items picked in edit mode. They are deleted on confirm and cleared by cancelEdit.
     */
    public List<MyVideoBean> listSel = new ArrayList<>();
    private Dialog myDeleteDialog;
    /**
     * Decides whether an item tap selects or plays. It is kept in step with
     * encipherAdapter.selectMode.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_encipher_video;
    }

    @Override
    public void initData() {
        // getData writes into encipherAdapter, so it depends on initView having created the
        // adapter.
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivDeleteVideo.setOnClickListener(this);
        mDataBinding.tvManageVideo.setOnClickListener(this);
        mDataBinding.tvManageCancel.setOnClickListener(this);
        mDataBinding.rvVideoList.setLayoutManager(new GridLayoutManager(mContext, 2));
        encipherAdapter = new EncipherVideoAdapter();
        mDataBinding.rvVideoList.setAdapter(encipherAdapter);
        encipherAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    private void getData() {
        listSp.clear();
        // The scan is not recursive. A file's MIME type comes from its extension. An unknown
        // extension yields null, String.valueOf turns that into "null", and "null" fails the
        // "video/" check, so such files are skipped.
        List<File> videoFiles = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getExternalStoragePath() + "/MyEncipher"),
                file -> String.valueOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file))).startsWith("video/"), false);
        if (videoFiles.size() > 0) {
            for (File file : videoFiles) {
                Uri uri = UriUtil.file2Uri(mContext, file);
                MyVideoBean bean = new MyVideoBean(file.getName(), file.getPath(), uri.toString(),
                        MediaUtil.getDuration(file.getPath()), FileUtils.getFileLastModified(file.getPath()),
                        file.length(), false);
                listSp.add(bean);
            }
        }
        if (listSp.size() > 0) {
            encipherAdapter.setList(listSp);
            mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            mDataBinding.rvVideoList.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (isEdit) {
            // A tap flips the item's select flag and adds it to or removes it from listSel. Only
            // that row is refreshed.
            if (encipherAdapter.getItem(position).isSelect()) {
                encipherAdapter.getItem(position).setSelect(false);
                listSel.remove(encipherAdapter.getItem(position));
            } else {
                encipherAdapter.getItem(position).setSelect(true);
                listSel.add(encipherAdapter.getItem(position));
            }
            encipherAdapter.notifyItemChanged(position);
        } else {
            // The path is handed over through a static field on PlayVideoActivity before that
            // activity is started.
            PlayVideoActivity.videoPath = encipherAdapter.getItem(position).getPath();
            startActivity(PlayVideoActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvManageVideo:
                isEdit = true;
                encipherAdapter.selectMode = true;
                encipherAdapter.notifyDataSetChanged();
                mDataBinding.tvManageVideo.setVisibility(View.GONE);
                mDataBinding.tvManageCancel.setVisibility(View.VISIBLE);
                mDataBinding.deleteBar.setVisibility(View.VISIBLE);
                break;
            case R.id.tvManageCancel:
                cancelEdit();
                break;
            case R.id.ivDeleteVideo:
                // With nothing selected, the delete button does nothing and no dialog opens.
                if (listSel.size() == 0) {
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteVideo();
                break;
        }
    }

    private void cancelEdit() {
        isEdit = false;
        encipherAdapter.selectMode = false;
        mDataBinding.tvManageVideo.setVisibility(View.VISIBLE);
        mDataBinding.tvManageCancel.setVisibility(View.GONE);
        mDataBinding.deleteBar.setVisibility(View.GONE);
        listSel.clear();
        // Clearing each item's flag, not only listSel, makes the next edit session start with
        // nothing ticked.
        for (MyVideoBean bean : encipherAdapter.getValidData()) {
            bean.setSelect(false);
        }
        encipherAdapter.notifyDataSetChanged();
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 80% of the screen width, so a 1080-pixel-wide display gives 864 pixels.
        attributes.width = (int) (d.widthPixels * 0.8);
        attributes.y = 50;
        window.setAttributes(attributes);
        ImageView ivDialogDeleteCancel = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = view.findViewById(R.id.ivDialogDeleteRight);
        // Both dialog buttons route back through onClickCallback, where their ids pick cancel or
        // confirm.
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void deleteVideo() {
        // A progress dialog shows first. The deletion then starts after a 500 ms delay posted on a
        // Handler.
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Each selected item is removed through the content resolver using the URI
                        // string stored in the bean, not the file path.
                        for (int i = 0; i < listSel.size(); i++) {
                            mContext.getContentResolver().delete(Uri.parse(listSel.get(i).getUrl()), null, null);
                        }
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        // Once the single emitted value arrives, the progress dialog closes, edit
                        // mode resets and the folder is rescanned, so the grid shows what is
                        // actually left on disk.
                        dismissDialog();
                        cancelEdit();
                        getData();
                    }
                });
            }
        }, 500);
    }
}
