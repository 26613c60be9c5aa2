package com.valtaza.ixvadex.lib.base;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import com.blankj.utilcode.util.Utils;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelper;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

import net.irext.decode.sdk.IRDecode;
import net.irext.decode.sdk.bean.ACStatus;

/**
 * Sends the keys of one remote: each key is decoded from the remote's binary and sent through the
 * IR emitter. Made from a candidate index (add flow, saved by saveRemote) or from a saved row.
 */
public class IrComRemoteController {

    protected IxvaDexIndex mIndex;
    protected IxvaDex mRemote;
    private int mCategoryId;
    private int mSubCate;
    private String mBinPath;

    /**
     * Null when the index's binary (copied by IRextApi.downloadBin) cannot be read.
     */
    public static IrComRemoteController create(IxvaDexIndex index) {
        IrComRemoteController controller = new IrComRemoteController();
        return controller.open(index, null) ? controller : null;
    }

    /**
     * Null when the saved remote's binary cannot be read.
     */
    public static IrComRemoteController create(IxvaDex remote) {
        IrComRemoteController controller = new IrComRemoteController();
        return controller.open(null, remote) ? controller : null;
    }

    /**
     * Opens the binary of the index, or of the saved row when index is null.
     */
    protected boolean open(IxvaDexIndex index, IxvaDex remote) {
        mIndex = index;
        mRemote = remote;
        if (index != null) {
            mCategoryId = index.categoryId;
            mSubCate = index.subCate;
            mBinPath = IrUtil.generateRemoteIdxFilePath(index.remoteMap, index.id);
        } else {
            mCategoryId = remote.categoryId;
            mSubCate = remote.subCate;
            mBinPath = IrUtil.generateRemoteIdxFilePath(remote.remoteMap, remote.remoteIdxId);
        }
        return IRDecode.getInstance().openFile(mCategoryId, mSubCate, mBinPath) == 0;
    }

    /**
     * The shared decoder with this remote's binary open: screens close it when they go, and another
     * controller may have opened its own.
     */
    protected IRDecode decoder() {
        IRDecode decode = IRDecode.getInstance();
        decode.openFile(mCategoryId, mSubCate, mBinPath);
        return decode;
    }

    public void handleIrKey(int keyValue) {
        transmit(decoder(), keyValue, null, 0);
    }

    /**
     * Decodes the key with the decoder that {@link #decoder()} opened (for an air conditioner, with
     * its state) and sends the pattern; a key the remote does not have sends nothing.
     */
    protected void transmit(IRDecode decode, int keyValue, ACStatus status, int changeWindDir) {
        int[] pattern = decode.decodeBinary(keyValue, status, changeWindDir);
        if (pattern.length > 0) {
            ConsumerIrManager irManager = (ConsumerIrManager) Utils.getApp().getSystemService(Context.CONSUMER_IR_SERVICE);
            irManager.transmit(decode.getFrequency(), pattern);
        }
    }

    /**
     * Stores the matched candidate as a saved remote with the given name.
     */
    public void saveRemote(String name) {
        IxvaDex remote = new IxvaDex();
        remote.remoteIdxId = mIndex.id;
        remote.categoryId = mIndex.categoryId;
        remote.categoryName = mIndex.categoryName;
        remote.brandId = mIndex.brandId;
        remote.brandName = mIndex.brandName;
        remote.protocol = mIndex.protocol;
        remote.remote = mIndex.remote;
        remote.remoteMap = mIndex.remoteMap;
        remote.subCate = mIndex.subCate;
        remote.name = name;
        remote.statusInfo = getStatusInfo();
        remote.id = IxvaDexDbHelper.insert(remote);
        mRemote = remote;
    }

    /**
     * Renames the saved remote; a remote still being added has no row yet, and saveRemote stores it
     * under the screen's title.
     */
    public void updateRemote(String name) {
        if (mRemote == null) {
            return;
        }
        mRemote.name = name;
        IxvaDexDbHelper.update(mRemote);
    }

    /**
     * What is stored in the row's statusInfo; a common remote keeps no state.
     */
    protected String getStatusInfo() {
        return null;
    }
}
